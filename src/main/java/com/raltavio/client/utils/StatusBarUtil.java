/*
 * Sets the status bar of an activity's window in one of two ways: transparent with content laid
 * out beneath it, or a solid colour with light or dark icons. Both ways change the decor view's
 * system UI flags by OR-ing in or masking out bits, so flags set earlier are kept. On API levels
 * too old for a step, that step is skipped silently.
 */
package com.raltavio.client.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Status bar modes of the screens.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Lets the screen draw under a transparent status bar. */
    public static void setImmersionMode(Context context) {
        // A plain Context that is not an Activity, such as the application, has no window to
        // change, so nothing is done.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = (Activity) context;
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setImmersionMode(View view) {
        if (view != null) {
            setImmersionMode(view.getContext());
        }
    }

    /** A status bar of the given colour, with dark icons when dark is true. */
    public static void setMode(Activity activity, boolean dark, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
