/*
 * Date helpers. daysFromToday gives the day-of-year difference between a yyyy-MM-dd string and
 * today, but only when both fall in the same calendar year. isTodayString and isToday compare
 * yyyy-MM-dd renderings of a date and of now, so the time of day never matters. Every formatter is
 * kept per thread through ThreadLocal, because SimpleDateFormat holds mutable state while parsing
 * and formatting.
 */
package app.core;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils3 {
    public static final int ZERO;

    private static final ThreadLocal<SimpleDateFormat> dateFormater;
    private static final ThreadLocal<SimpleDateFormat> dateFormater2;
    private static ThreadLocal<SimpleDateFormat> DateLocal;

    static {
        ZERO = 0;
        dateFormater = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                // The initialValue override gives each thread its own formatter on its first
                // get().
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
        };
        dateFormater2 = new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd");
            }
        };
        // This one has no initialValue, so daysFromToday creates and stores its yyyy-MM-dd
        // formatter (Locale.CHINA) the first time each thread calls it.
        DateLocal = new ThreadLocal();
    }

    public static int daysFromToday(String target) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(System.currentTimeMillis()));
        Calendar calendar2 = Calendar.getInstance();
        Date date = null;
        try {
            SimpleDateFormat cached = DateLocal.get();
            if (cached == null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                DateLocal.set(format);
            }
            // A ParseException is printed and the method returns -8, as for a year mismatch.
            date = DateLocal.get().parse(target);
        } catch (ParseException e) {
            e.printStackTrace();
            return -8;
        }
        calendar2.setTime(date);
        // Example: today is day 100 and the target is day 105 of the same year, giving 105-100 =
        // 5. A past day gives a negative result.
        if (calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
            return calendar2.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR);
        } else {
            // Any year mismatch returns -8, even a target only one day away across New Year.
            return -8;
        }
    }

    public static boolean isTodayString(String str) {
        if (!StringUtils2.isEmpty(str)) {
            // The pattern is detected from the string itself before parsing. A null parse result
            // makes the method return false.
            Date date = DateUtils2.parseDate(str, DateUtils2.getDatePattern(str));
            Date now = new Date();
            if (date != null && dateFormater2.get().format(now).equals(
                    dateFormater2.get().format(date))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isToday(Date str) {
        Date now = new Date();
        // A null date returns false. Otherwise two instants on the same calendar day, in this
        // formatter's time zone, are equal.
        if (str != null && dateFormater2.get().format(now).equals(dateFormater2.get().format(str))) {
            return true;
        }
        return false;
    }
}
