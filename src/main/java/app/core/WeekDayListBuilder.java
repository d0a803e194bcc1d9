/*
 * Builds the list of selectable days for a date strip. The list starts at the given date and runs
 * to month end or for one week, whichever is longer, and each day carries a localized weekday
 * label.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.common.R;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;

public class WeekDayListBuilder {
    private static final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static ArrayList buildWeekDays(Context context, LocalDateTime localDateTime) {
        // Weekday labels come from string resources in Monday-first order, so they follow the
        // app's locale.
        String[] weeks = {context.getString(R.string.fmt_pre_week_monday), context.getString(R.string.fmt_pre_week_tuesday), context.getString(R.string.fmt_pre_week_wednesday), context
                .getString(R.string.fmt_pre_week_thursday), context.getString(R.string.fmt_pre_week_friday), context.getString(R.string.fmt_pre_week_saturday), context.getString(R.string
                .fmt_pre_week_sunday)};
        ArrayList calendarDayList = new ArrayList<>();
        int first = localDateTime.getDayOfMonth();
        int last = localDateTime.dayOfMonth().getMaximumValue();
        // days left in the month, counting today; at least a week
        first = last - first + 1;
        int days;
        // Example: on the 28th of a 31-day month, 31 - 28 + 1 = 4 days remain, so seven days are
        // built and the list runs into the next month.
        if (first > 7) {
            days = first;
        } else {
            days = 7;
        }
        for (int index = 0; index < days; index++) {
            CalendarDay calendarDay = new CalendarDay();
            LocalDateTime date = localDateTime.plusDays(index);
            calendarDay.setLocalDate(date);
            calendarDay.setDay("" + date.getDayOfMonth());
            // Subtracting one maps the day-of-week value (1 = Monday ... 7 = Sunday) onto the
            // Monday-first array.
            calendarDay.setWeek(weeks[date.getDayOfWeek() - 1]);
            // Only the first day, the given date, starts selected.
            calendarDay.setCheck(index == 0);
            calendarDayList.add(calendarDay);
        }
        return calendarDayList;
    }

}
