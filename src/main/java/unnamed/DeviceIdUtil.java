package unnamed;

import android.provider.Settings;

import com.client.ytkorean.library_base.base.BaseApplication;

/**
 * This device's id (Android id), part of the key the server matches devices by.
 */
public class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    public static String getDeviceId() {
        String id = null;
        try {
            id = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            // no resolver: fall through
        }
        return id == null || id.isEmpty() ? "unknown" : id;
    }
}
