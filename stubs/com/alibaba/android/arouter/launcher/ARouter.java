/*
 * Stand-in for ARouter's launcher (com.alibaba:arouter-api 1.5.2): the real one finds its route
 * table by scanning the installed APK's dex files for the classes arouter-compiler generates, and
 * under Robolectric there is no APK dex to scan, so no route resolves. This one keeps the same
 * calls (init, getInstance().build(path)...navigation()) over a fixed table of this program's
 * @Route paths.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    static final String TAG = "ARouter";

    /** This program's routes: the @Route(path = ...) of each target class. */
    private static final Map<String, String> ROUTES;

    static {
        Map<String, String> routes = new HashMap<>();
        routes.put("/experience/ExpMain", "com.client.ytkorean.module_experience.ui.experience.ExperienceFragment");
        routes.put("/Welfare/Welfare", "com.client.ytkorean.user_welfare.ui.welfare.QuestionActivity");
        routes.put("/Welfare/Receive", "com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity");
        routes.put("/main/Main", "com.raltavio.client.ui.main.MainActivity");
        ROUTES = Collections.unmodifiableMap(routes);
    }

    private static final ARouter INSTANCE = new ARouter();
    private static Context context;

    private ARouter() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty() || !path.startsWith("/")) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid: " + path);
        }
        return new Postcard(path, target(path), context);
    }

    private static Class<?> target(String path) {
        String name = ROUTES.get(path);
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "route " + path + " names a class that is not in the build: " + name);
            return null;
        }
    }
}
