/*
 * Time formatting helpers. One builds a zero-padded hours-minutes-seconds string from a reusable
 * Calendar; the other hands out per-thread SimpleDateFormat instances cached by pattern.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class TimeFormatUtil {
    public static final HashMap<String, ThreadLocal<SimpleDateFormat>> FORMAT_CACHE;

    static {
        Calendar.getInstance();
        FORMAT_CACHE = new HashMap<>();
    }

    public static String formatHourMinuteSecond(Calendar calendar, long j) {
        // Resets the calendar only when the whole second differs, since a sub-second difference
        // does not change the output.
        if (j / 1000L != calendar.getTimeInMillis() / 1000L) {
            calendar.setTimeInMillis(j);
        }
        StringBuilder sb = new StringBuilder();
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND. For example, 9:05:07
        // becomes "090507", with no separators.
        int i = calendar.get(Calendar.HOUR_OF_DAY);
        int i2 = calendar.get(Calendar.MINUTE);
        int i3 = calendar.get(Calendar.SECOND);
        sb.append(i < 10 ? "0" : "").append(i).append("").append(i2 < 10 ? "0" : "").append(i2).append("").append(i3 < 10 ? "0" : "").append(i3);
        return sb.toString();
    }

    /**
     * Synchronized because FORMAT_CACHE is a plain HashMap. The ThreadLocal gives each thread its
     * own SimpleDateFormat, since that class is not thread-safe; every formatter is fixed to
     * Locale.ENGLISH.
     */
    public static synchronized SimpleDateFormat getFormatter(String str) {
        ThreadLocal<SimpleDateFormat> threadLocal = FORMAT_CACHE.get(str);
        if (threadLocal == null) {
            threadLocal = new ThreadLocal<>();
            FORMAT_CACHE.put(str, threadLocal);
        }
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(str, Locale.ENGLISH);
            threadLocal.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }
}
