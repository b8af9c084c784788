package unnamed;

import java.util.Locale;

/**
 * A span of time shown by parts: formatTime(ms, "HH") the whole hours, "mm" the minutes of the
 * hour, "ss" the seconds of the minute, each two digits; a negative span shows as zero.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    public static String formatTime(long millis, String part) {
        long seconds = Math.max(0, millis) / 1000;
        long value;
        if ("HH".equals(part)) {
            value = seconds / 3600;
        } else if ("mm".equals(part)) {
            value = seconds % 3600 / 60;
        } else {
            value = seconds % 60;
        }
        return String.format(Locale.US, "%02d", value);
    }
}
