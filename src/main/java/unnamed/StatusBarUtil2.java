package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Colours the status bar of a screen; dark asks for dark status bar icons on a light colour.
 */
public class StatusBarUtil2 {

    private StatusBarUtil2() {
    }

    public static void setStatusBarColor(Activity activity, boolean dark, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
