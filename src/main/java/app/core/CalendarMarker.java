/*
 * Marks a freshly built day cell of the calendar widget: flags today and sets the lunar text drawn
 * under the day number (a traditional festival, the lunar month's name on its first day, or the
 * lunar day; worked out through CalendarDataCache).
 */
package app.core;

import com.yuntongxun.plugin.common.calendarview.Calendar;

public final class CalendarMarker {
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private CalendarMarker() {
    }

    public static void mark(Calendar calendar) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(calendar.getYear() == now.get(java.util.Calendar.YEAR)
                && calendar.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && calendar.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setLunar(CalendarDataCache.lunarText(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
    }

    /** Lunar text of a lunar date: the month's name on its first day, else the day. */
    static String lunarDayText(int lunarMonth, int lunarDay, boolean leapMonth) {
        if (lunarDay == 1) {
            return leapMonth ? "闰" + MONTHS[lunarMonth] : MONTHS[lunarMonth];
        }
        return DAYS[lunarDay - 1];
    }
}
