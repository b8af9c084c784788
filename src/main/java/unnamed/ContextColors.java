package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resource lookup that works on every API level.
 */
public class ContextColors {

    private ContextColors() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
