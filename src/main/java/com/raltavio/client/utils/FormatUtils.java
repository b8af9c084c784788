/*
 * Turns numbers into display text: counts shown with the 万 (ten-thousand) unit, and second counts
 * shown as clock time.
 */
package com.raltavio.client.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatUtils {

    public static void main(String[] args) {
        System.out.println(videoTimeFormat(39));
    }

    /**
     * 数字格式化，一万及以上以"万"为单位显示
     *
     * @param number 数字
     */
    public static String numFormatToWan(long number) {
        // Values below 10000, negatives included, are returned unchanged, e.g. 9999 becomes
        // "9999".
        if (number < 10000) {
            return String.valueOf(number);
        } else {
            // 固定使用"."作为小数点，便于下面按"."拆分
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            // The "#.0" pattern always yields exactly one fraction digit, so split[1] exists. For
            // example, 12345 becomes 1.2345, formats as "1.2" and returns "1.2万". 20000 formats as
            // "2.0", and its zero fraction gives "2万".
            String result = df.format((double) number / 10000);
            String[] split = result.split("\\.");
            if ("0".equals(split[1])) {
                return split[0] + "万";
            } else {
                if ('0' == split[1].charAt(0)) {
                    return split[0] + "万";
                } else {
                    return split[0] + "." + split[1].charAt(0) + "万";
                }
            }
        }
    }


    /**
     * 视频时间by second
     *
     * @param duration 秒数
     * @return mm:ss 或 hh:mm:ss
     */
    public static String videoTimeFormat(int duration) {

        // ms holds the seconds, ss the minutes and mi the hours. For example, 3725 gives
        // "01:02:05", and 39 gives "00:39" because mi is 0.
        int ms = duration % 60;
        int ss = (duration / 60) % 60;
        int mi = (duration / 3600);
        if (mi > 0) {

            return String.format("%02d:%02d:%02d", mi, ss, ms);
        } else {
            return String.format("%02d:%02d", ss, ms);
        }
    }

}
