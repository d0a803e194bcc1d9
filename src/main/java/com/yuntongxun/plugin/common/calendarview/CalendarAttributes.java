/*
 * Settings and state shared by a CalendarView and its month and week grids: the selectable date
 * range, the first day of the week (a java.util.Calendar constant), the selected day, the marks
 * by day key, cell height, text sizes and the colours of the paints.
 */
package com.yuntongxun.plugin.common.calendarview;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class CalendarAttributes {
    int minYear = 1971, minMonth = 1, minDay = 1;
    int maxYear = 2055, maxMonth = 12, maxDay = 31;
    int firstDayOfWeek = java.util.Calendar.SUNDAY;
    int itemHeight;
    float dayTextSize;
    float lunarTextSize;

    int selectedThemeColor = 0xFF3377FF;
    int schemeThemeColor = 0xFF3377FF;
    int selectedTextColor = Color.WHITE;
    int selectedLunarTextColor = Color.WHITE;
    int schemeTextColor = 0xFF333333;
    int schemeLunarTextColor = 0xFF999999;
    int currentDayTextColor = 0xFF3377FF;
    int currentDayLunarTextColor = 0xFF3377FF;
    int curMonthTextColor = 0xFF333333;
    int curMonthLunarTextColor = 0xFF999999;
    int otherMonthTextColor = 0xFFCCCCCC;
    int otherMonthLunarTextColor = 0xFFCCCCCC;

    Calendar selectedDate;
    Map<String, Calendar> schemes = new HashMap<>();

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public int getMinYear() {
        return minYear;
    }

    public int getMinMonth() {
        return minMonth;
    }

    public int getMinDay() {
        return minDay;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public int getMaxMonth() {
        return maxMonth;
    }

    public int getMaxDay() {
        return maxDay;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }
}
