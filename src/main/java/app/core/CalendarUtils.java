/*
 * Date arithmetic and month/week grid layout for a calendar view, moving between the plugin's
 * Calendar (1-based month) and java.util.Calendar (0-based month, hence the -1 and +1 at every
 * crossing). Weekday offsets from getWeekdayOffset and getFirstDayOffset feed the grid builders.
 * buildMonthDays fills a fixed 42-cell, six-row month, getWeekHeight and getWeekCountBetween count
 * rows, and getCalendarOfWeek and buildWeekDays produce a seven-day row. The first day of the week
 * is passed as a java.util.Calendar constant: SUNDAY and MONDAY have their own branches and every
 * other value is laid out as a Saturday-first week. Dates are usually pinned to noon before whole
 * days are added or subtracted.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarAttributes;

import java.util.ArrayList;

/**
 * 日历工具类
 */
public final class CalendarUtils {
    /**
     * Milliseconds in 24 hours; being a long, it keeps products such as ONE_DAY * (position - 1) *
     * 7 in long arithmetic.
     */
    private static final long ONE_DAY = 24L * 60L * 60L * 1000L;

    /**
     * Signed whole days from `to` forward to `from`, positive when from is later: from March 10
     * and to March 7 gives 3. A null `to` yields Integer.MAX_VALUE, while a null `from` throws
     * NullPointerException.
     */
    public static int daysBetween(Calendar from, Calendar to) {
        if (to == null) {
            return Integer.MAX_VALUE;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Both dates are set to noon on the same instance, so the leftover milliseconds from
        // getInstance are equal and cancel out in the subtraction.
        calendar.set(from.getYear(), from.getMonth() - 1, from.getDay(), 12, 0, 0);
        long fromInMillis = calendar.getTimeInMillis();

        calendar.set(to.getYear(), to.getMonth() - 1, to.getDay(), 12, 0, 0);
        long toInMillis = calendar.getTimeInMillis();

        // Integer division truncates toward zero, so any part-day remainder is dropped.
        return (int) ((fromInMillis - toInMillis) / (ONE_DAY));
    }

    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which casts to 28.
        return (int) (value * scale + 0.5f);
    }

    /**
     * Finds the first day of the week row lying (position - 1) weeks after day `offset` of the
     * month, so position 1 is the row holding that day itself. The date moves forward in whole
     * weeks from noon, then back by its column index so it lands on firstDayOfWeek.
     */
    public static Calendar getCalendarOfWeek(int year, int month, int offset, int position,
                                             int firstDayOfWeek) {
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.set(year, month - 1, offset, 12, 0);
        long startMillis = startDate.getTimeInMillis();
        long offsetMillis = ONE_DAY * (position - 1) * 7;
        startDate.setTimeInMillis(startMillis + offsetMillis);
        int padding = getWeekdayOffset(startDate.get(java.util.Calendar.YEAR),
                startDate.get(java.util.Calendar.MONTH) + 1,
                startDate.get(java.util.Calendar.DATE),
                firstDayOfWeek);
        // Steps back `padding` days: a Thursday with Monday as first day has padding 3 and moves
        // to that Monday.
        startDate.setTimeInMillis(startDate.getTimeInMillis() - ONE_DAY * padding);

        Calendar day = new Calendar();
        day.setYear(startDate.get(java.util.Calendar.YEAR));
        day.setMonth(startDate.get(java.util.Calendar.MONTH) + 1);
        day.setDay(startDate.get(java.util.Calendar.DATE));
        return day;
    }

    /**
     * Days in a 1-based month, using the Gregorian leap rule: February has 29 days in 2000 and 28
     * in 1900. A month outside 1 to 12 matches no branch and returns 0.
     */
    public static int getMonthDays(int year, int month) {
        int days = 0;

        days = (month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8)
                || (month == 10) || (month == 12) ? 31 : days;
        days = (month == 4) || (month == 6) || (month == 9) || (month == 11) ? 30 : days;
        days = month == 2 ? 28 : days;
        // The leap test runs last so it can override the 28 assigned just above.
        days = month == 2 && (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) ? 29
                : days;

        return days;
    }

    // number of padding days after the given date up to the end of its week row
    public static int getTrailingDays(int year, int month, int days, int firstDayOfWeek) {
        // Counts the cells after the given day up to the end of its seven-cell row. The time of
        // day is left as getInstance set it, which does not change the weekday.
        int trailing;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, days);

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7.
        int dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);

        // In a Sunday-first row, Saturday (7) closes the row and gives 0, and Sunday gives 6.
        if (firstDayOfWeek == java.util.Calendar.SUNDAY) {
            // start from sunday
            trailing = 7 - dayOfWeek;
        } else if (firstDayOfWeek == java.util.Calendar.MONDAY) {
            // start from monday
            if (dayOfWeek == java.util.Calendar.SUNDAY) {
                // Sunday is the last column of a Monday-first row.
                trailing = 0;
            } else {
                // Equals 8 - dayOfWeek: Monday (2) gives 6 and Saturday (7) gives 1.
                trailing = java.util.Calendar.SATURDAY - dayOfWeek + 1;
            }
        } else {
            // Any other firstDayOfWeek is laid out Saturday-first, so Friday ends the row.
            if (dayOfWeek == java.util.Calendar.SATURDAY) {
                trailing = 6;
            } else {
                // Equals 6 - dayOfWeek: Sunday (1) gives 5 and Friday (6) gives 0.
                trailing = java.util.Calendar.SATURDAY - dayOfWeek - 1;
            }
        }

        return trailing;
    }

    /**
     * Leading cells, month days and trailing cells always add up to whole rows, so grids / 7 is
     * the number of rows the month needs. For example, 3 leading cells, 31 days and 1 trailing
     * cell make 35 cells, which is 5 rows times cellHeight.
     */
    public static int getWeekHeight(int year, int month, int cellHeight, int firstDayOfWeek) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, 1, 12, 0, 0);
        int leading = getFirstDayOffset(year, month, firstDayOfWeek);
        int days = getMonthDays(year, month);
        int trailing = getTrailingDays(year, month, days, firstDayOfWeek);
        int grids = leading + days + trailing;
        return grids / 7 * cellHeight;
    }

    public static int getViewHeight(int year, int month, int cellHeight, int firstDayOfWeek,
                                    int mode) {
        // Mode 0 reserves a fixed six rows, matching the 42 cells of buildMonthDays. Any other
        // mode sizes the view to the rows this month actually uses.
        return mode == 0 ? cellHeight * 6 : getWeekHeight(year, month, cellHeight,
                firstDayOfWeek);
    }

    // offset of calendar grid start in first row for a specific month of year
    public static int getFirstDayOffset(int year, int month, int firstDayOfWeek) {
        // Column index (0 to 6) of the 1st of the month in a row starting on firstDayOfWeek, which
        // is also the number of previous-month cells in the first row.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, 1, 12, 0, 0);

        int dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);
        int offset;

        // In a Sunday-first row, Sunday gives 0 and Saturday gives 6.
        if (firstDayOfWeek == java.util.Calendar.SUNDAY) {
            // start from sunday
            offset = dayOfWeek - 1;
        } else if (firstDayOfWeek == java.util.Calendar.MONDAY) {
            // start from monday
            if (dayOfWeek == java.util.Calendar.SUNDAY) {
                // SATURDAY - 1 is 6, the last column of a Monday-first row.
                offset = java.util.Calendar.SATURDAY - 1;
            } else {
                // firstDayOfWeek is MONDAY (2) here, so Monday gives 0 and Saturday gives 5.
                offset = dayOfWeek - firstDayOfWeek;
            }
        } else {
            // In the Saturday-first layout, Saturday gives 0 and every other day's DAY_OF_WEEK
            // value is already its column; for example, Sunday (1) gives 1.
            if (dayOfWeek == java.util.Calendar.SATURDAY) {
                offset = 0;
            } else {
                offset = dayOfWeek;
            }
        }

        return offset;
    }

    // offset of calendar grid start in first row for a specific month of year
    public static int getFirstWeekdayOffset(Calendar calendar, int firstDayOfWeek) {
        // Same mapping as getFirstDayOffset, but the year and month come from the given Calendar,
        // and its day is replaced by the 1st.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(calendar.getYear(), calendar.getMonth() - 1, 1, 12, 0, 0);

        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        int offset;

        if (firstDayOfWeek == java.util.Calendar.SUNDAY) {
            // start from sunday
            offset = dayOfWeek - 1;
        } else if (firstDayOfWeek == java.util.Calendar.MONDAY) {
            // start from monday
            if (dayOfWeek == java.util.Calendar.SUNDAY) {
                offset = java.util.Calendar.SATURDAY - 1;
            } else {
                offset = dayOfWeek - firstDayOfWeek;
            }
        } else {
            if (dayOfWeek == java.util.Calendar.SATURDAY) {
                offset = 0;
            } else {
                offset = dayOfWeek;
            }
        }

        return offset;
    }

    /**
     * Adding 24 hours from noon lands on the next date even when that day is an hour longer or
     * shorter. java.util.Calendar rolls over month and year ends, so December 31 gives January 1
     * of the next year.
     */
    public static Calendar getNextDay(Calendar targetDate) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(targetDate.getYear(), targetDate.getMonth() - 1,
                targetDate.getDay(), 12, 0, 0);

        calendar.setTimeInMillis(calendar.getTimeInMillis() + ONE_DAY);

        Calendar day = new Calendar();
        day.setYear(calendar.get(java.util.Calendar.YEAR));
        day.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        day.setDay(calendar.get(java.util.Calendar.DATE));

        return day;
    }

    public static Calendar getPreviousDay(Calendar targetDate) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(targetDate.getYear(), targetDate.getMonth() - 1,
                targetDate.getDay(), 12, 0, 0);

        // Same noon approach, stepping backwards: March 1 of a leap year gives February 29.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - ONE_DAY);

        Calendar day = new Calendar();
        day.setYear(calendar.get(java.util.Calendar.YEAR));
        day.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        day.setDay(calendar.get(java.util.Calendar.DATE));

        return day;
    }

    /**
     * Counts the week rows spanned from the min date to the max date inclusive. The cells before
     * min in its row, the days between, the max date itself and the cells after max in its row add
     * up to whole rows. Example with Sunday first: min on a Wednesday (3 leading) and max the
     * Tuesday six days later (4 trailing) give 3 + 4 + 1 + 6 = 14, which is 2 rows.
     */
    public static int getWeekCountBetween(int minYear, int minMonth, int minDay, int maxYear,
                                          int maxMonth, int maxDay, int firstDayOfWeek) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Both set calls reuse this instance without setting a time, so the times of day match and
        // the millisecond difference covers whole days.
        c.set(minYear, minMonth - 1, minDay);
        long minTime = c.getTimeInMillis();
        int minDayOfWeek = getWeekdayOffset(minYear, minMonth, minDay, firstDayOfWeek);

        c.set(maxYear, maxMonth - 1, maxDay);
        long maxTime = c.getTimeInMillis();

        c = java.util.Calendar.getInstance();
        c.set(maxYear, maxMonth - 1, maxDay, 12, 0);
        // The padding below follows the same branches as getTrailingDays, applied to the max date.
        int maxDayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        int maxDaysPadding;

        if (firstDayOfWeek == java.util.Calendar.SUNDAY) { // start from sunday
            maxDaysPadding = 7 - maxDayOfWeek;
        } else if (firstDayOfWeek == java.util.Calendar.MONDAY) { // start from monday
            if (maxDayOfWeek == java.util.Calendar.SUNDAY) {
                maxDaysPadding = 0;
            } else {
                maxDaysPadding = 8 - maxDayOfWeek;
            }
        } else {
            if (maxDayOfWeek == java.util.Calendar.SATURDAY) {
                maxDaysPadding = 6;
            } else {
                maxDaysPadding = 6 - maxDayOfWeek;
            }
        }

        int maxDaysOffset = minDayOfWeek + maxDaysPadding;
        // The + 1 counts the max date itself.
        int row = maxDaysOffset + 1 + (int) ((maxTime - minTime) / ONE_DAY);

        return row / 7;
    }

    /**
     * Adds the target date's column in its row to the signed whole-day difference (min minus
     * target), divides by 7 and adds 1 so the count starts at 1.
     */
    public static int getWeekNumber(Calendar minCalendar, int year, int month, int day,
                                    int firstDayOfWeek) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, day);
        long dateInMillis = calendar.getTimeInMillis();
        int dateDayOfWeek = getWeekdayOffset(year, month, day, firstDayOfWeek);

        int offserDate = getWeekdayOffset(minCalendar.getYear(), minCalendar.getMonth(),
                minCalendar.getDay(), firstDayOfWeek);
        // When the min date sits in the first column (offset 0), the day after it is used instead.
        calendar.set(minCalendar.getYear(), minCalendar.getMonth() - 1,
                offserDate == 0 ? minCalendar.getDay() + 1 : minCalendar.getDay());
        long minCalendarInMillis = calendar.getTimeInMillis();

        return (dateDayOfWeek + (int) ((minCalendarInMillis - dateInMillis) / ONE_DAY)) / 7
                + 1;
    }

    /**
     * 1-based row of a date inside its month grid. With a first-row offset of 3, day 5 sits in
     * cell 3 + 4 = 7, so 7 / 7 + 1 gives row 2.
     */
    public static int getWeekRowOfMonth(Calendar targetDate, int firstDayOfWeek) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(targetDate.getYear(), targetDate.getMonth() - 1, 1, 12, 0, 0);

        int offset = getFirstWeekdayOffset(targetDate, firstDayOfWeek);

        int row = (offset + targetDate.getDay() - 1) / 7 + 1;
        return row;
    }

    /**
     * Column index 0 to 6 of any date in a row that begins on firstDayOfWeek; the callers use it
     * to align arbitrary dates to the start of their row.
     */
    public static int getWeekdayOffset(int year, int month, int day, int firstDayOfWeek) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(year, month - 1, day, 12, 0);
        int dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);
        int offset;

        if (firstDayOfWeek == java.util.Calendar.SUNDAY) {
            offset = dayOfWeek - 1;
        } else if (firstDayOfWeek == java.util.Calendar.MONDAY) {
            if (dayOfWeek == java.util.Calendar.SUNDAY) {
                offset = java.util.Calendar.SATURDAY - 1;
            } else {
                // Monday (2) gives 0 and Saturday (7) gives 5.
                offset = dayOfWeek - 2;
            }
        } else {
            if (dayOfWeek == java.util.Calendar.SATURDAY) {
                offset = 0;
            } else {
                offset = dayOfWeek;
            }
        }

        return offset;
    }

    // build the 42 grid dates shown for a specific month
    public static ArrayList buildMonthDays(int year, int month, Calendar selected,
                                           int firstDayOfWeek) {
        // Cells 0 to offset - 1 come from the previous month, cells offset to max - 1 from this
        // month, and the rest from the next month, counted up from 1. Every cell is compared with
        // selected and passed to CalendarMarker.mark before it is added.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);

        int offset = getFirstDayOffset(year, month, firstDayOfWeek); // offset for first row
        int days = getMonthDays(year, month); // this month days

        ArrayList<Calendar> extraDays = new ArrayList<>();

        int prevYear = 0, prevMonth = 0, nextYear = 0, nextMonth = 0;
        int extra, max;
        // The January and December branches let the previous or next month wrap into the
        // neighbouring year.
        if (month == 1) { // this month is jan
            prevYear = year - 1; // prev month is last year
            prevMonth = 12;

            nextYear = year;
            nextMonth = month + 1;

            // extra is the previous month's length, so the leading cells count up to its last day;
            // with offset 0 there are no leading cells and it stays 0.
            extra = offset == 0 ? 0 : getMonthDays(prevYear, prevMonth);
            max = offset + days;
        } else if (month == 12) { // this month is dec
            nextYear = year + 1; // next month & year is next year
            nextMonth = 1; // jan month
            prevYear = year; // prev is current year
            prevMonth = 11; // prev month is nov

            extra = offset == 0 ? 0 : getMonthDays(prevYear, prevMonth);
            max = offset + days;
        } else { // this month not jan or dec
            nextYear = year; // next month & year is current year
            nextMonth = month + 1; // next month
            prevYear = year; // prev year is current
            prevMonth = month - 1; // prev is current-1

            extra = offset == 0 ? 0 : getMonthDays(prevYear, prevMonth);
            max = offset + days;
        }

        int lastDate = 1;
        for (int i = 0; i < 42; i++) {
            Calendar calendar = new Calendar();
            if (i < offset) {
                // last month days
                calendar.setYear(prevYear);
                calendar.setMonth(prevMonth);
                // A 30-day previous month with offset 3 gives days 28, 29 and 30 for cells 0 to 2.
                calendar.setDay(extra - offset + i + 1);
            } else if (i < max) {
                // current month days
                calendar.setYear(year);
                calendar.setMonth(month);
                // Only this month's cells are flagged as current month.
                calendar.setCurrentMonth(true);
                calendar.setDay(i - offset + 1);

            } else {
                calendar.setYear(nextYear);
                calendar.setMonth(nextMonth);
                // Next-month cells fill whatever remains of the 42; with max at 35 that is days 1
                // to 7.
                calendar.setDay(lastDate++);
            }

            if (calendar.equals(selected)) {
                calendar.setSelected(true);
            }

            CalendarMarker.mark(calendar);
            extraDays.add(calendar);
        }

        return extraDays;
    }

    /**
     * Returns seven consecutive days starting at the given date. Each is matched against the
     * selected date and flagged as current month, even when the week runs into the next month.
     */
    public static ArrayList buildWeekDays(Calendar utilCalendar,
                                          CalendarAttributes attributes) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(utilCalendar.getYear(), utilCalendar.getMonth() - 1, utilCalendar.getDay()
                , 12, 0);

        // Starting at noon makes each i * 24 hour step land on the next date.
        long startInMillis = c.getTimeInMillis();

        ArrayList<Calendar> extraDays = new ArrayList<>();

        c.setTimeInMillis(startInMillis);
        // The first day is copied field by field from the input rather than read back from
        // java.util.Calendar.
        Calendar apple = new Calendar();
        apple.setYear(utilCalendar.getYear());
        apple.setMonth(utilCalendar.getMonth());
        apple.setDay(utilCalendar.getDay());

        if (apple.equals(attributes.getSelectedDate())) {
            apple.setSelected(true);
        }

        CalendarMarker.mark(apple);

        apple.setCurrentMonth(true);
        extraDays.add(apple);

        for (int i = 1; i <= 6; i++) {
            c.setTimeInMillis(startInMillis + ONE_DAY * i);
            Calendar orange = new Calendar();
            orange.setYear(c.get(java.util.Calendar.YEAR));
            orange.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            orange.setDay(c.get(java.util.Calendar.DATE));

            if (orange.equals(attributes.getSelectedDate())) {
                orange.setSelected(true);
            }

            CalendarMarker.mark(orange);

            orange.setCurrentMonth(true);
            extraDays.add(orange);
        }

        return extraDays;
    }

    /** Whether two instants fall on the same calendar day (same year and day of year). */
    public static boolean isSameDay(java.util.Calendar a, java.util.Calendar b) {
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /**
     * Inclusive range check against the min and max dates in attributes. All three set calls use
     * this one instance without setting a time, so only the dates differ, and both end dates count
     * as in range.
     */
    public static boolean isInRange(Calendar calendar,
                                    CalendarAttributes attributes) {
        int minYear = attributes.getMinYear();
        int minMonth = attributes.getMinMonth();
        int minDay = attributes.getMinDay();
        int maxYear = attributes.getMaxYear();
        int maxMonth = attributes.getMaxMonth();
        int maxDay = attributes.getMaxDay();

        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(minYear, minMonth - 1, minDay);
        long minTime = c.getTimeInMillis();
        c.set(maxYear, maxMonth - 1, maxDay);
        long maxTime = c.getTimeInMillis();

        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.getTimeInMillis() >= minTime && c.getTimeInMillis() <= maxTime;
    }
}
