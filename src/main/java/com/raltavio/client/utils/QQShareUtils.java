package com.raltavio.client.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

import unnamed.BaseViewContext;

/**
 * Shares to QQ. The QQ open SDK is not in this build, so a share goes to the QQ app as a plain
 * Android share (text with the link, or the picture file); without the QQ app it shows
 * "您的设备还未安装该软件", as the callers do when the app is missing.
 * The bundle keys are the SDK's: req_type (5 = picture), title, summary, targetUrl, imageLocalUrl.
 */
public class QQShareUtils {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private QQShareUtils() {
    }

    public static void ShareToQQ(Context context, Bundle bundle) {
        if (context == null || bundle == null) {
            return;
        }
        if (bundle.getInt("req_type", 1) == 5) {
            SharePicToQQ(context, bundle.getString("imageLocalUrl"));
            return;
        }
        StringBuilder text = new StringBuilder();
        appendLine(text, bundle.getString("title"));
        appendLine(text, bundle.getString("summary"));
        appendLine(text, bundle.getString("targetUrl"));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, bundle.getString("title"));
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        send(context, intent);
    }

    public static void ShareToQQ(BaseViewContext fragment, Bundle bundle) {
        if (fragment != null) {
            ShareToQQ(fragment.getActivity(), bundle);
        }
    }

    /**
     * Shares the picture file at path; nothing happens without a path.
     */
    public static void SharePicToQQ(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        try {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            send(context, intent);
        } catch (RuntimeException e) {
            // A file:// uri may not leave the app on newer Android versions.
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void appendLine(StringBuilder text, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
    }

    private static void send(Context context, Intent intent) {
        if (!IsInstallWeChatOrAliPay.isQQClientAvailable(context)) {
            Toast.makeText(context, "您的设备还未安装该软件", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setPackage(QQ_PACKAGE);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "您的设备还未安装该软件", Toast.LENGTH_SHORT).show();
        }
    }
}
