package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Answers kept between runs (e.g. the last online-class info), in their own preferences file so
 * that a logout's clear leaves them.
 */
public class DataCache {
    private static final String FILE = "data_cache";

    private DataCache() {
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
