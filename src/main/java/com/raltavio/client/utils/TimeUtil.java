package com.raltavio.client.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times and durations.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A time in milliseconds in the given pattern, e.g. "yyyy/MM/dd HH:mm". */
    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /** How long ago a time in milliseconds was: "刚刚", "5分钟前", "3小时前", "2天前", else "yyyy-MM-dd". */
    public static String friendlyTime(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < 60 * 1000L) {
            return "刚刚";
        } else if (ago < 60 * 60 * 1000L) {
            return ago / (60 * 1000L) + "分钟前";
        } else if (ago < 24 * 60 * 60 * 1000L) {
            return ago / (60 * 60 * 1000L) + "小时前";
        } else if (ago < 7 * 24 * 60 * 60 * 1000L) {
            return ago / (24 * 60 * 60 * 1000L) + "天前";
        }
        return longToString(time, "yyyy-MM-dd");
    }
}
