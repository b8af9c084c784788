package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short forms of large counts: 12345 with "w" gives "1.2w" (ten thousands), 1234 with "k" gives
 * "1.2k"; one decimal, rounded down, a trailing ".0" dropped.
 */
public class NumberUtil {

    private NumberUtil() {
    }

    public static String formatWan(long number, String unit) {
        return format(number, 10000, unit);
    }

    public static String formatKilo(long number, String unit) {
        return format(number, 1000, unit);
    }

    private static String format(long number, long base, String unit) {
        BigDecimal value = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(base), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + unit;
    }
}
