package com.raltavio.client.utils;

import android.os.Build;

/**
 * Facts about the device, for analytics.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /** Maker, model and Android release, e.g. "Google Pixel 4 / Android 10". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE;
    }
}
