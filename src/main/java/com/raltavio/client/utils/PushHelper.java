package com.raltavio.client.utils;

import android.content.Context;

/**
 * Starts push once the user has accepted the privacy terms. The push SDK (Umeng) is a stand-in
 * here that sends nothing, so starting it only records that push was started.
 */
public class PushHelper {

    private static boolean initialized;

    private PushHelper() {
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
