/*
 * Date helpers of the conference screens: format a Date or epoch milliseconds with a pattern and
 * parse text back to a Date (an unparsable text gives the current time, so the callers' "is it in
 * the past" checks stay safe). It also keeps the screen width that the bottom picker dialogs
 * stretch to: getInstance(context) reads it into width.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    /** Time stamp format of the conference server's requests. */
    public static final SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /** Screen width in pixels, set by getInstance. */
    public static int width;
    /** Screen height in pixels, set by getInstance. */
    public static int height;

    private static DateUtil instance;

    private DateUtil() {
    }

    /** Reads the screen size of the given context into width and height. */
    public static synchronized DateUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DateUtil();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        return instance;
    }

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static Date parseDateTime(String text, String pattern) {
        return parseDate(text, pattern);
    }
}
