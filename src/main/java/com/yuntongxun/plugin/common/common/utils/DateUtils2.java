/*
 * Date and time helpers of the chat, calendar and meeting screens: the app's common patterns,
 * formatting a time for a list ("今天 10:20", "昨天", a weekday or a date), parsing the server's
 * date texts ("yyyy-MM-dd HH:mm:ss" and shorter forms) into Date or milliseconds, the fields of a
 * date, day distances and durations. Unreadable texts give 0, null or "" instead of throwing.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {

    private static final String TAG = "RongXin.DateUtils2";

    public static final String yearMonthHMSFormat = "yyyy-MM-dd HH:mm:ss";
    public static final TimeZone tz = TimeZone.getDefault();
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat sformat = new SimpleDateFormat(yearMonthHMSFormat, Locale.CHINA);
    public static final SimpleDateFormat sequenceFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    public static final SimpleDateFormat sdf_minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat sdf_hour_minute = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final SimpleDateFormat Md = new SimpleDateFormat("M/d", Locale.CHINA);
    public static final SimpleDateFormat EEE = new SimpleDateFormat("EEE", Locale.ENGLISH);

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /** Patterns tried, longest first, on a date text whose form is not given. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "HH:mm:ss", "HH:mm"};

    protected DateUtils2() {
    }

    // ---------------------------------------------------------------- formatting

    public static String format(long time, DateFormat format) {
        synchronized (format) {
            return format.format(new Date(time));
        }
    }

    public static String format(Date date, DateStyle style) {
        return date == null ? "" : new SimpleDateFormat(style.getValue(), Locale.CHINA).format(date);
    }

    /** Now, in the given pattern. */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String formatCurrent(String pattern) {
        return format(pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return format(pattern);
    }

    public static String getCurrentDateStr(String pattern) {
        return format(pattern);
    }

    public static String formatDate(long time, DateFormat format) {
        return format(time, format);
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    public static String formatDateWithPattern(String pattern, Date date) {
        return format(pattern, date);
    }

    public static String formatDate(Date date, DateStyle style) {
        return format(date, style);
    }

    /** A date as "yyyy年MM月dd日". */
    public static String formatDate(Date date) {
        return format("yyyy年MM月dd日", date);
    }

    /** A server date text ("yyyy-MM-dd ...") as "yyyy年MM月dd日"; unreadable text stays as it is. */
    public static String formatDate(String text) {
        Date date = parseDate(text);
        return date == null ? (text == null ? "" : text) : formatDate(date);
    }

    public static String formatTime(long time, DateFormat format) {
        return format(time, format);
    }

    public static String formatTimestamp(long time, DateFormat format) {
        return format(time, format);
    }

    /** A time of day as "HH:mm". */
    public static String formatTime(Date date) {
        return format("HH:mm", date);
    }

    /** A time for a list: today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else the full date. */
    public static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hm = format("HH:mm", then.getTime());
        if (isSameDay(time, now.getTimeInMillis())) {
            return hm;
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(time, now.getTimeInMillis())) {
            return "昨天 " + hm;
        }
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", then.getTime());
        }
        return format("yyyy-MM-dd HH:mm", then.getTime());
    }

    public static String formatTime(Context context, long time) {
        return formatTime(time);
    }

    public static String formatDisplayTime(long time) {
        return formatTime(time);
    }

    public static String formatDisplayTime(String time) {
        long millis = millisOrZero(time);
        return millis == 0 ? (time == null ? "" : time) : formatTime(millis);
    }

    /** The day of a time for grouping a list: "今天", "昨天", or "yyyy-MM-dd". */
    public static String getDateLabel(Context context, long time) {
        Calendar now = Calendar.getInstance();
        if (isSameDay(time, now.getTimeInMillis())) {
            return "今天";
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(time, now.getTimeInMillis())) {
            return "昨天";
        }
        return format(time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
    }

    public static String getDateTitle(Context context, long time) {
        return getDateLabel(context, time);
    }

    public static String formatDay(Context context, long time) {
        return getDateLabel(context, time);
    }

    public static String formatDay(Context context, String time) {
        return getDateLabel(context, millisOrZero(time));
    }

    public static String formatDay(Calendar calendar) {
        return format("yyyy-MM-dd", calendar.getTime());
    }

    public static String getDayText(long time) {
        return format(time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
    }

    public static String getDayText(String time) {
        Date date = parseDate(time);
        return date == null ? "" : format("yyyy-MM-dd", date);
    }

    /** "今天" or "昨天" for a "yyyy-MM-dd ..." text of those days, else the text itself. */
    public static String formatFriendlyDate(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return text == null ? "" : text;
        }
        String label = getDateLabel(null, date.getTime());
        return label.equals("今天") || label.equals("昨天") ? label : text;
    }

    /** A length in seconds as "HH:mm:ss", or "mm:ss" under an hour. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    public static String formatDuration(String seconds) {
        return formatDuration(parseIntSafe(seconds));
    }

    public static String dateToString(Date date, DateStyle style) {
        return format(date, style);
    }

    /** A date text re-written in another pattern; unreadable text stays as it is. */
    public static String convertDateFormat(String text, String pattern) {
        Date date = parseDate(text);
        return date == null ? (text == null ? "" : text) : format(pattern, date);
    }

    // ---------------------------------------------------------------- week days

    /** "星期一" ... for a Calendar.DAY_OF_WEEK value (1 = Sunday). */
    public static String formatWeekday(int dayOfWeek) {
        return WEEKDAYS[((dayOfWeek - 1) % 7 + 7) % 7];
    }

    public static int getCurrentWeekday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static String formatWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return " " + formatWeekday(c.get(Calendar.DAY_OF_WEEK));
    }

    /** The weekday of a "yyyy-MM-dd ..." text, or "" when unreadable. */
    public static String getWeekdayOf(String text) {
        Date date = parseDate(text);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return formatWeekday(c.get(Calendar.DAY_OF_WEEK));
    }

    // ---------------------------------------------------------------- now

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return format("yyyy-MM-dd");
    }

    public static String getCurrentDateTime() {
        return format(yearMonthHMSFormat);
    }

    // ---------------------------------------------------------------- parsing

    public static int parseIntSafe(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The pattern of a date text (the first that reads it), or null. */
    public static DateFormat getDatePattern(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String p : PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                f.parse(text);
                return f;
            } catch (ParseException e) {
                // try the next one
            }
        }
        return null;
    }

    public static DateFormat detectDateStyle(String text) {
        return getDatePattern(text);
    }

    /** A date text read with the given format, or with the first pattern that fits (format null). */
    public static Date parseDate(String text, DateFormat format) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (format == null) {
            format = getDatePattern(text);
            if (format == null) {
                return null;
            }
        }
        try {
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parseDate(text, (DateFormat) null);
    }

    public static Date parseWithFormat(String text, DateFormat format) {
        return parseDate(text, format);
    }

    public static Date stringToDate(String text, DateStyle style) {
        return parseDate(text, new SimpleDateFormat(style.getValue(), Locale.CHINA));
    }

    public static Date toDate(String text, String pattern) {
        return parseDate(text, pattern == null ? null : new SimpleDateFormat(pattern, Locale.CHINA));
    }

    /** A date text in milliseconds; unreadable text is a ParseException. */
    public static long parseToMillis(String text) throws java.text.ParseException {
        Date date = parseDate(text);
        if (date == null) {
            throw new java.text.ParseException(text, 0);
        }
        return date.getTime();
    }

    /** A date text in milliseconds, or 0 when unreadable. */
    private static long millisOrZero(String text) {
        Date date = parseDate(text);
        return date == null ? 0 : date.getTime();
    }

    public static long parseTimeMillis(String text) {
        return millisOrZero(text);
    }

    public static long parseTime(String text) throws java.text.ParseException {
        return parseToMillis(text);
    }

    public static long dateStrToMillis(String text) throws java.text.ParseException {
        return parseToMillis(text);
    }

    public static long parseDateTime(String text) throws java.text.ParseException {
        return parseToMillis(text);
    }

    public static long parseDateTime(String text, String pattern) {
        Date date = toDate(text, pattern);
        return date == null ? 0 : date.getTime();
    }

    // ---------------------------------------------------------------- building dates

    /** A date at midnight; month counts from 0, and days past the month's end roll over. */
    public static Date createDate(int year, int month, int day) {
        return getCalendar(year, month, day).getTime();
    }

    public static Date buildDate(int year, int month, int day) {
        return createDate(year, month, day);
    }

    public static Date toDate(int year, int month, int day) {
        return createDate(year, month, day);
    }

    public static Calendar getCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 0, 0, 0);
        return c;
    }

    // ---------------------------------------------------------------- fields

    public static int getCalendarField(Date date, int field) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        return c.get(field);
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /** The month, counted from 1. */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfMonth(Date date) {
        return getDay(date);
    }

    public static int getYear(long time) {
        return getYear(new Date(time));
    }

    public static int getMonth(long time) {
        return getMonth(new Date(time));
    }

    public static int getDay(long time) {
        return getDay(new Date(time));
    }

    public static int getYear(String text) {
        Date d = parseDate(text);
        return d == null ? 0 : getYear(d);
    }

    public static int getMonth(String text) {
        Date d = parseDate(text);
        return d == null ? 0 : getMonth(d);
    }

    public static int getDay(String text) {
        Date d = parseDate(text);
        return d == null ? 0 : getDay(d);
    }

    /** The hour ("HH") of a "yyyy-MM-dd HH:mm:ss" text, or "0". */
    public static String getHourOfDay(String text) {
        Date d = parseDate(text);
        return d == null ? "0" : String.valueOf(getCalendarField(d, Calendar.HOUR_OF_DAY));
    }

    /** The minute ("mm") of a "yyyy-MM-dd HH:mm:ss" text, or "0". */
    public static String getMinuteOfDay(String text) {
        Date d = parseDate(text);
        return d == null ? "0" : String.valueOf(getCalendarField(d, Calendar.MINUTE));
    }

    // ---------------------------------------------------------------- distances

    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole calendar days from the first time to the second (negative when it lies before). */
    public static int getIntervalDays(long start, long end) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(start);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(end);
        long da = getCalendar(a.get(Calendar.YEAR), a.get(Calendar.MONTH), a.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        long db = getCalendar(b.get(Calendar.YEAR), b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        return (int) Math.round((db - da) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static int getIntervalDays(String start, String end) {
        return getIntervalDays(millisOrZero(start), millisOrZero(end));
    }

    public static int getDayInterval(String start, String end) {
        return getIntervalDays(start, end);
    }

    public static int getDayInterval(long start, long end) {
        return getIntervalDays(start, end);
    }

    public static long toMinutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public static long getDurationMinutes(long millis) {
        return toMinutes(millis);
    }

    /** "星期一" ... of the calendar's day. */
    public static String getWeekText(Calendar calendar) {
        return formatWeekday(calendar.get(Calendar.DAY_OF_WEEK));
    }

    // ---------------------------------------------------------------- logging

    /** Logs a long JSON text in pieces that the log takes whole. */
    public static void logLongJson(String text) {
        if (text == null) {
            return;
        }
        int step = 3000;
        for (int i = 0; i < text.length(); i += step) {
            Log.d(TAG, text.substring(i, Math.min(text.length(), i + step)));
        }
    }
}
