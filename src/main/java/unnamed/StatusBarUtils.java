/*
 * Sets a window's status bar colour. On API 23 and up, it also switches the bar's icons between
 * dark and light by setting or clearing the light-status-bar flag.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour of a screen; darkText asks for dark icons on a light bar.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, boolean darkText, int color) {
        Window window = activity.getWindow();
        // The bar colour only shows while the window draws the system bar backgrounds, so this
        // flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The light-status-bar flag exists from API 23; below that only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Reading the current flags keeps the other system UI bits, such as layout-fullscreen,
            // and touches just the one bit.
            int flags = decor.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
