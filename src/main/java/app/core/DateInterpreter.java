/*
 * Formats the three-day timeline's labels: hour rows as zero-padded times ("09:00") and day
 * headers as the upper-cased weekday followed by month and day.
 */
package app.core;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;

import java.util.Calendar;
import java.util.Locale;

public final class DateInterpreter implements DateFormatter {
    final CalendarThreeDayFragment fragment;

    public DateInterpreter(CalendarThreeDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getWeekdayName(int hour) {
        return String.format(Locale.ROOT, "%02d:00", hour);
    }

    @Override
    public String formatDate(Calendar calendar) {
        return DateUtils2.EEE.format(calendar.getTime()).toUpperCase() + DateUtils2.Md.format(calendar.getTime());
    }
}
