/*
 * Static helpers that parse and format date strings with SimpleDateFormat, mostly in the
 * yyyy-MM-dd and yyyy-MM-dd HH:mm:ss patterns, plus a chunked logger and a comma-tolerant int
 * parser. Each call builds its own SimpleDateFormat, so no formatter state is shared between calls
 * or threads. Depending on the method, a parse failure is printed and turned into false, null, an
 * empty string or the input itself.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * 包含各种日期格式化、转换方法
 */
public class DateUtils2 {

    // 日期格式常量
    public static final String defaultDateFormat = "yyyy-MM-dd";
    public static final String yearMonthHMSFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String yearMonthHMFormat = "yyyy-MM-dd HH:mm";
    public static final String yearMonthFormat = "yyyy-MM";
    public static final String yearFormat = "yyyy";

    /**
     * 判断 subFixDate 是否不早于 endDate
     *
     * @param subFixDate yyyy-MM-dd HH:mm:ss 格式的日期时间字符串
     * @param endDate    yyyy-MM-dd HH:mm:ss 格式的日期时间字符串
     * @return 解析失败时返回 false
     */
    public static boolean isAfter(String subFixDate, String endDate) {
        // Starts as false, so unparseable input yields false. Equal times yield true, because only
        // a strictly earlier d1 gives false. Only ParseException is caught.
        boolean result = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils2.yearMonthHMSFormat);
        try {
            Date d1 = dateFormat.parse(subFixDate);
            Date d2 = dateFormat.parse(endDate);
            result = !d1.before(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** 格式化 */
    public static String formatDateWithPattern(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 日期格式转为 yyyy-MM-dd */
    public static String formatDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        return convertDateFormat(dateStr, defaultDateFormat);
    }

    /** 日期转换格式 */
    public static String convertDateFormat(String dateStr, String pattern) {
        // Parses dateStr with the same pattern it formats with, and parsing ignores trailing text,
        // so a yyyy-MM-dd HH:mm:ss string given with yyyy-MM-dd keeps only its date part. If
        // parsing fails, the null date makes format throw, and the catch returns dateStr
        // unchanged.
        try {
            SimpleDateFormat outFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = parseDate(dateStr, pattern);
            return outFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
        }
    }

    /** 按格式转日期 */
    public static Date parseDate(String dateStr, String pattern) {
        // Null or empty input returns null without parsing; getHourOfDay and getMinuteOfDay pass
        // that null on to DateFormatHelper.
        if (dateStr == null || "".equals(dateStr)) return null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getHourOfDay(String startTime) {
        return DateUtil.format("HH", parseDate(startTime, yearMonthHMSFormat));
    }

    public static String getMinuteOfDay(String startTime) {
        return DateUtil.format("mm", parseDate(startTime, yearMonthHMSFormat));
    }

    /** 获取当前日期 */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment, so the result is today's
        // date in the default time zone.
        cal.add(Calendar.DATE, 0);
        return formatDateWithPattern(defaultDateFormat, cal.getTime());
    }

    /** 获取当前日期时间 */
    public static String getCurrentDateTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return formatDateWithPattern(yearMonthHMSFormat, cal.getTime());
    }

    /** 获取中文星期 */
    public static String getChineseWeekday(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(yearMonthHMSFormat);
            Date date = sdf.parse(dateStr);
            SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
            // EEEE gives the full weekday name in the default locale; under a Chinese locale the
            // 星期 prefix becomes 周, and other locales pass through unchanged.
            return weekdayFormat.format(date).replace("星期", "周");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 获取星期 */
    public static String getWeekdayOf(String dateStr) {
        try {
            // Unlike getChineseWeekday, this expects yyyy-MM-dd input and keeps the locale's
            // weekday name as it is.
            SimpleDateFormat sdf = new SimpleDateFormat(defaultDateFormat);
            Date date = sdf.parse(dateStr);
            SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
            return weekdayFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 长日志输出（分段打印） */
    public static void logLongJson(String json) {
        if (json == null || json.length() == 0) return;
        // Splits the text into pieces of at most 3072 characters to keep each Log.e call within
        // logcat's per-entry limit; a 7000-character string logs as 3072, 3072 and 856.
        long max_len = 3072;
        if (json.length() <= max_len) {
            Log.e("xxjson", json);
            return;
        }
        String temp;
        while (json.length() > max_len) {
            temp = json.substring(0, (int) max_len);
            json = json.substring(temp.length());
            Log.e("xxjson", temp);
        }
        Log.e("xxjson", json);
    }

    /** 字符串转整型（去除逗号） */
    public static int parseIntSafe(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        // Commas are removed first, so 1,234 parses as 1234; any other non-digit text still makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        return Integer.parseInt(number.replace(",", ""));
    }

}
