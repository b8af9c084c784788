/*
 * Answers whether a package is installed by asking the PackageManager for its info, where a
 * NameNotFoundException means it is absent. The QQ check passes when either of two packages is
 * found.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat or QQ app is on the device.
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        return installed(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return installed(context, "com.tencent.mobileqq") || installed(context, "com.tencent.tim");
    }

    private static boolean installed(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
