/*
 * Holds one shared formatter for year-month-day text.
 */
package app.core;

import java.text.SimpleDateFormat;

public final class DateFormats {
    /**
     * Writes a four-digit year, two-digit month and two-digit day joined by hyphens, using the
     * default locale and time zone at class load. SimpleDateFormat keeps internal state, so
     * different threads must not use this instance at the same time.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    static {
        new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        new SimpleDateFormat("M月d日");
        new SimpleDateFormat("MM-dd HH:mm");
        new SimpleDateFormat("MM-dd");
        new SimpleDateFormat("M月");
        new SimpleDateFormat("yyyy年M月");
        new SimpleDateFormat("yyyy年M月d日");
        new SimpleDateFormat("M月d日 (yyyy)");
        new SimpleDateFormat("yyyy年M月d日 HH:mm");
        new SimpleDateFormat("HH:mm");
        new SimpleDateFormat("HH:mm:ss");
        new SimpleDateFormat("yyyy/MM/dd");
        new SimpleDateFormat("mm:ss");
        new SimpleDateFormat("yyyy-MM");
        new SimpleDateFormat("yy-MM-dd");
        new SimpleDateFormat("yyMMddHH");
        new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }
}
