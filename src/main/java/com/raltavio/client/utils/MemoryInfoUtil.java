/*
 * Builds a one-line readable memory report for the device. getMemoryInfoStr fills an
 * ActivityManager.MemoryInfo snapshot. printPhoneInfo turns its available memory, low-memory flag,
 * threshold and total into labelled text. formateFileSize renders each byte count through
 * Formatter, using the application instance from MyApplication as the context.
 */
package com.raltavio.client.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.raltavio.client.common.MyApplication;

public class MemoryInfoUtil {

    /**
     * 获取内存信息字符串
     */
    public static String getMemoryInfoStr() {

        //获取activity管理者
        ActivityManager activityManager = (ActivityManager) MyApplication.getInstance()
            .getSystemService(Context.ACTIVITY_SERVICE);

        /**
         * MemoryInfo
         可以获取以下信息
         availMem
         可用内存
         lowMemory
         该设备是否处于低内存运行状态
         threshold
         低内存判定的阈值
         totalMem
         该设备总的内存数
         */
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        //调用方法 传一个meminfo的对象的地址值,把之前获取的内存状态数据保存到meminfo对象中
        activityManager.getMemoryInfo(info);
        // getMemoryClass already returns the per-app heap limit in megabytes, so it is appended
        // raw with an MB suffix instead of going through formateFileSize.
        return printPhoneInfo(info) + "  应用阈值：" + activityManager.getMemoryClass()
            + "MB";
    }

    /**
     * 手机内存参数
     *
     * @param info 内存信息
     */
    private static String printPhoneInfo(ActivityManager.MemoryInfo info) {

        StringBuilder sb = new StringBuilder();

        sb.append("可用内存：").append(formateFileSize(info.availMem)).append("  否达到最低内存:")
            .append(info.lowMemory).append("  临界值:")
            .append(formateFileSize(info.threshold)).append("  总内存:")
            .append(formateFileSize(info.totalMem));

        return sb.toString();
    }

    /**
     * 内存单位转换
     *
     * @param size long型内存数字
     */
    private static String formateFileSize(long size) {
        return Formatter.formatFileSize(MyApplication.getInstance(), size);
    }

}
