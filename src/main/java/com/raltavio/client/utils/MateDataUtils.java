/*
 * Reads the app's channel name from the UMENG_CHANNEL manifest meta-data entry. It falls back to
 * "huawei" when the entry is missing or cannot be read.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MateDataUtils {


    static String TAG = "MateDataUtils";

    public static String getChannelCode(Context mContext) {
        String channel = getMetaData(mContext, "UMENG_CHANNEL");
        if (channel != null) {
            return channel;
        } else {
            return "huawei";
        }
    }

    /**
     * 读取 AndroidManifest 中 application 节点下的 meta-data 值
     */
    private static String getMetaData(Context mContext, String key) {
        String metaData = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo applicationInfo;
            // GET_META_DATA is needed, or ApplicationInfo.metaData comes back null.
            applicationInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo) {
                if (applicationInfo.metaData != null) {
                    Object value = applicationInfo.metaData.get(key);
                    if (null != value) {
                        // toString turns non-string values into text, e.g. a numeric meta-data
                        // value 123 becomes "123".
                        metaData = value.toString();
                    }
                }
            }
        } catch (Exception e) {
            // 读取失败时返回 null
        }
        // Stays null if the key is absent or any exception was caught.
        return metaData;
    }
}
