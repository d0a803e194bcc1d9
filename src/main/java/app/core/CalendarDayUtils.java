/*
 * Day checks for the calendar grids: whether a date (1-based month) is a public holiday or an
 * adjusted working day according to HolidayData.
 */
package app.core;

import java.util.Locale;

public final class CalendarDayUtils {
    private CalendarDayUtils() {
    }

    private static String key(int year, int month, int day) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }

    public static boolean isHoliday(int year, int month, int day) {
        return HolidayData.holidayList.contains(key(year, month, day));
    }

    public static boolean isWorkday(int year, int month, int day) {
        return HolidayData.workdayList.contains(key(year, month, day));
    }
}
