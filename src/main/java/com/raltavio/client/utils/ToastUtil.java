/*
 * Shows short or long toast messages from a string or a string resource, with every call going
 * through one private method. That method keeps a single shared Toast and cancels the previous one
 * before showing the next, so new messages replace old ones instead of queueing.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 统一Toast类
 */
public class ToastUtil {
    // Toast对象
    private static Toast mToast;

    private ToastUtil() {}

    /**
     * Returns early on a null context. If building or showing the toast throws, the message is
     * posted to the main looper and always shown short, whatever duration was asked for.
     */
    private static void showToast(Context context, String msg, int duration) {
        if (context == null) return;
        try {
            if (mToast != null) {
                mToast.cancel();
            }
            // The application context is used, so the static field never keeps a reference to the
            // caller's context.
            mToast = Toast.makeText(context.getApplicationContext(), "", duration);
            mToast.setText(msg);
            mToast.show();
        } catch (Exception exception) {
            // This covers threads without a looper: the toast is shown from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }

    }

    /**
     * 短时间显示Toast信息
     */
    public static void showToastShort(Context context, String msg) {
        // Null or empty text is dropped before any toast is cancelled, so an earlier message stays
        // visible.
        if (TextUtils.isEmpty(msg)) return;
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast信息
     */
    public static void showToastLong(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 短时间显示Toast信息
     */
    public static void showToastShort(Context context, int resId) {
        // The resource is resolved here before the null check in showToast, so this overload needs
        // a non-null context.
        showToastShort(context, context.getResources().getString(resId));
    }

    /**
     * 长时间显示Toast信息
     */
    public static void showToastLong(Context context, int resId) {
        showToastLong(context, context.getResources().getString(resId));
    }
}
