package com.raltavio.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings in SharedPreferences. put() stores by the value's runtime type, get()
 * answers a value of the default's type (the default when the key is absent or holds another
 * type). The "NotClear" pair uses a second file that clear() leaves alone.
 */
public class SharedPreferenceUtil {

    /** Main file; also read by BaseApplication for the login token. */
    public static final String FILE_NAME = "share_data";
    public static final String FILE_NAME_NOT_CLEAR = "share_data_not_clear";

    public static void put(Context context, String key, Object object) {
        put(context, FILE_NAME, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    public static void putNotClear(Context context, String key, Object object) {
        put(context, FILE_NAME_NOT_CLEAR, key, object);
    }

    public static Object getNotClear(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME_NOT_CLEAR, key, defaultObject);
    }

    /** Empties the main file; the "NotClear" file stays. */
    public static void clear(Context context) {
        prefs(context, FILE_NAME).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE)
                : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String file, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    private static Object get(Context context, String file, String key, Object defaultObject) {
        Object value = prefs(context, file).getAll().get(key);
        if (value == null || defaultObject == null) {
            return value == null ? defaultObject : value;
        }
        if (defaultObject.getClass().isInstance(value)) {
            return value;
        }
        // Stored under another type: widen numbers where that is exact, else the default.
        if (defaultObject instanceof Long && value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (defaultObject instanceof Float && (value instanceof Integer || value instanceof Long)) {
            return ((Number) value).floatValue();
        }
        if (defaultObject instanceof String) {
            return String.valueOf(value);
        }
        return defaultObject;
    }
}
