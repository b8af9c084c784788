package com.client.ytkorean.library_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;

/**
 * The application base: the one instance, the one login state, and the open activities.
 * Signed in means a non-empty token; the token is kept in the app's preferences under "token"
 * and read back when the application starts.
 */
public class BaseApplication extends Application {

    /** The preferences file the app's SharedPreferenceUtil writes (it stores "token"). */
    public static final String PREFS_FILE = "share_data";
    public static final String TOKEN_KEY = "token";
    /** The app's login screen, started by name so this library does not depend on the app. */
    public static final String LOGIN_ACTIVITY = "com.raltavio.client.ui.login.LoginActivity";

    private static BaseApplication instance;

    /** The signed-in user's token; empty when nobody is signed in. */
    public static String token = "";


    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        updateLoginState();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * True when signed in. Otherwise opens the login screen and answers false.
     */
    public static boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        if (context != null) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), LOGIN_ACTIVITY);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }

    /** Reads the login state back from the preferences (after a login stored the token there). */
    public void updateLoginState() {
        String stored = prefs().getString(TOKEN_KEY, "");
        token = stored == null ? "" : stored;
    }

    /** Logout: forgets the token and empties the preferences. */
    public void clearSession() {
        token = "";
        prefs().edit().clear().commit();
    }

    /** Closes every open activity. */
    public void exitApp() {
        List<Activity> open = new ArrayList<>(AppManager.getInstance().getActivities());
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }
}
