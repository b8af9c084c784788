// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: every call is a
// no-op, so the app's analytics calls run without sending anything.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
