/*
 * Keeps a context so the app-level notification switch can be read through the support library;
 * each from call makes a new helper.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app show notifications.
 */
public class NotificationHelper {

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    public boolean isEnabled() {
        // Reads the setting on every call, so a change made in system settings shows up without a
        // new helper.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
