/*
 * Formats doubles to a fixed number of decimal places using English symbols, and compares doubles
 * or floats within an absolute tolerance. For 0 to 10 decimals, formatWithDecimals reuses a
 * prebuilt DecimalFormat and StringBuffer for that count. Both objects are mutable and shared, so
 * every use is guarded by LOCK. Larger counts fall back to String.format.
 */
package app.core;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

public final class DecimalUtils {

    public static final String[] PATTERNS;
    public static final DecimalFormat[] FORMATTERS;
    public static final StringBuffer[] BUFFERS;
    public static final FieldPosition FIELD_POS = new FieldPosition(-1);
    public static final long[] POWERS_OF_TEN;
    public static final byte[] LOCK = new byte[0];
    static {
        PATTERNS = new String[11];
        FORMATTERS = new DecimalFormat[PATTERNS.length];
        BUFFERS = new StringBuffer[PATTERNS.length];
        POWERS_OF_TEN = new long[PATTERNS.length];

        String pattern = "0";
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // Index 0 stores "0", then a dot is appended and each step adds one more "0". This gives
        // "0.0" at index 1 and so on up to ten decimals at index 10, so index i always has exactly
        // i decimals.
        for (int i=0; i< FORMATTERS.length; i++, pattern = pattern + "0") {
            PATTERNS[i] = pattern;
            FORMATTERS[i] = new DecimalFormat(pattern, symbols);
            if (i == 0)
                pattern = MiscUtils.concat(pattern, ".");
            BUFFERS[i] = new StringBuffer();
        }
        // POWERS_OF_TEN[i] equals 10^i for i from 0 to 10. The largest value, 10,000,000,000, fits
        // in a long.
        POWERS_OF_TEN[0] = 1L;
        for (int i=1; i< POWERS_OF_TEN.length; i++) {
            POWERS_OF_TEN[i] = POWERS_OF_TEN[i-1] * 10L;
        }
    }

    /**
     * 小数位数小于 {@code PATTERNS.length } 时使用配置的 DecimalFormatSymbols 以对应的 pattern 进行格式化,<br>
     * 否则使用 {@code String.format(... '%.yf') }
     * @param digitCount 小数位数, 不能小于 0
     * @return 例如:
     * {@code formatWithDecimals(15.92D, 1)} 返回 "15.9",
     * {@code formatWithDecimals(15.92D, 2)} 返回 "15.92"
     */
    public static String formatWithDecimals(double value, int digitCount) {
        if (digitCount < 0)
            throw new IllegalArgumentException("bit cannot < 0");
        if (digitCount < PATTERNS.length) {
            synchronized (LOCK) {
                DecimalFormat formatter = FORMATTERS[digitCount];
                StringBuffer sb = BUFFERS[digitCount];
                // Clearing the cached buffer first stops an earlier call's output from being
                // prefixed to this result.
                sb.setLength(0);
                return formatter.format(value, sb, FIELD_POS).toString();
            }
        }
        // With 11 or more decimals, a printf-style pattern is built from digitCount.
        // Locale.ENGLISH keeps the decimal separator a dot.
        String pattern = EntityUtils.concatIntString(digitCount, "%.", "f");
        return String.format(Locale.ENGLISH, pattern, value);
    }

    /**
     * 比较两个浮点数是否近似相等(差值小于 1e-8), 任一为 NaN 时返回 false
     */
    public static boolean doubleEquals(double left, double right) {
        // The tolerance is absolute, so 1e-9 and 2e-9 count as equal because their difference of
        // 1e-9 is below 1e-8.
        return !Double.isNaN(left) && !Double.isNaN(right) && Math.abs(left - right) < 0.00000001;
    }

    public static boolean floatEquals(float left, float right) {
        // Near 1.0 the gap between adjacent floats, about 1.2e-7, is larger than this tolerance,
        // so only identical values pass there.
        return !Float.isNaN(left) && !Float.isNaN(right) && Math.abs(left - right) < 0.00000001F;
    }
}
