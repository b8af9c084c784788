package unnamed;

import android.os.SystemClock;

/**
 * Filters out rapid repeat taps.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True for a tap that comes at least 500 ms after the last accepted one. */
    public static boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
