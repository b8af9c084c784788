package com.raltavio.client.utils;

import android.content.Context;

/**
 * dp/px conversion. unnamed.DensityUtil is the same helper under its other name.
 */
public class DensityUtils {

    protected DensityUtils() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
