package com.raltavio.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * The height of the on-screen navigation bar (as on Huawei phones), so bottom popups can sit
 * above it; 0 when the device shows none.
 */
public class HuaWeiBottomUtils {

    private HuaWeiBottomUtils() {
    }

    public static int getNavigationBarHeight(Context context) {
        if (context == null || !hasNavigationBar(context)) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * A navigation bar is shown when the usable display is shorter (or narrower) than the real one.
     */
    private static boolean hasNavigationBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y > usable.y || real.x > usable.x;
    }
}
