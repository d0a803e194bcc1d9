/*
 * Caches of the calendar's lunar texts, filled when the calendar home screen opens and emptied
 * when it closes: the primary cache holds the lunar text of each day (keyed yyyyMMdd, as
 * Calendar.toString), the secondary cache the traditional festival falling on a day. initialize
 * sets up the festival table, preload works out the days of the current year; CalendarMarker
 * reads through lunarText, which fills the caches for days outside that year on demand.
 */
package app.core;

import android.icu.util.ChineseCalendar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CalendarDataCache {
    private static final Map<String, String> PRIMARY = new ConcurrentHashMap<>();
    private static final Map<String, String> SECONDARY = new ConcurrentHashMap<>();
    /** Festivals by lunar month * 100 + day (month 0-based as ChineseCalendar counts it). */
    private static final Map<Integer, String> FESTIVALS = new HashMap<>();

    private CalendarDataCache() {
    }

    public static Map<String, String> getPrimaryCache() {
        return PRIMARY;
    }

    public static Map<String, String> getSecondaryCache() {
        return SECONDARY;
    }

    public static synchronized void initialize() {
        if (!FESTIVALS.isEmpty()) {
            return;
        }
        FESTIVALS.put(1, "春节");
        FESTIVALS.put(15, "元宵");
        FESTIVALS.put(4 * 100 + 5, "端午");
        FESTIVALS.put(6 * 100 + 7, "七夕");
        FESTIVALS.put(7 * 100 + 15, "中秋");
        FESTIVALS.put(8 * 100 + 9, "重阳");
        FESTIVALS.put(11 * 100 + 8, "腊八");
    }

    /** Works out the lunar texts of every day of the current year. */
    public static void preload() {
        initialize();
        java.util.Calendar day = java.util.Calendar.getInstance();
        int year = day.get(java.util.Calendar.YEAR);
        day.clear();
        day.set(year, java.util.Calendar.JANUARY, 1, 12, 0, 0);
        while (day.get(java.util.Calendar.YEAR) == year) {
            lunarText(year, day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
            day.add(java.util.Calendar.DATE, 1);
        }
    }

    private static String key(int year, int month, int day) {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    /**
     * Text under a day number (1-based month): its festival if it has one, else the lunar month's
     * name on the first day of a lunar month, else the lunar day.
     */
    public static String lunarText(int year, int month, int day) {
        String key = key(year, month, day);
        String festival = SECONDARY.get(key);
        if (festival != null) {
            return festival;
        }
        String lunar = PRIMARY.get(key);
        if (lunar != null) {
            return lunar;
        }
        initialize();
        java.util.Calendar gregorian = java.util.Calendar.getInstance();
        gregorian.clear();
        gregorian.set(year, month - 1, day, 12, 0, 0);
        ChineseCalendar chinese = new ChineseCalendar(gregorian.getTime());
        int lunarMonth = chinese.get(ChineseCalendar.MONTH);
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunar = CalendarMarker.lunarDayText(lunarMonth, lunarDay, leap);
        PRIMARY.put(key, lunar);
        festival = leap ? null : FESTIVALS.get(lunarMonth * 100 + lunarDay);
        // New Year's Eve is the last day of the twelfth month, the day before the 1st of the first.
        gregorian.add(java.util.Calendar.DATE, 1);
        ChineseCalendar next = new ChineseCalendar(gregorian.getTime());
        if (next.get(ChineseCalendar.MONTH) == 0 && next.get(ChineseCalendar.DAY_OF_MONTH) == 1
                && next.get(ChineseCalendar.IS_LEAP_MONTH) == 0) {
            festival = "除夕";
        }
        if (festival != null) {
            SECONDARY.put(key, festival);
            return festival;
        }
        return lunar;
    }
}
