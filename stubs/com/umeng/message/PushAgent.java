// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves: no push service
// here, so each addAlias answers its callback with success at once.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Registers alias under type (e.g. "WEIXIN"); the callback hears the result at once. */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(true, "alias " + alias + " added");
        }
    }
}
