/*
 * Formats calendar labels for the SingleDayFragment it is built with: hour rows as zero-padded
 * times, and full dates as an upper-cased weekday followed by the month and day.
 */
package app.core;

import android.annotation.SuppressLint;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;

import java.util.Calendar;

public final class HourDateFormatter implements DateFormatter {
    final SingleDayFragment singleDayFragment;

    public HourDateFormatter(final SingleDayFragment singleDayFragment) {
        this.singleDayFragment = singleDayFragment;
    }


    @SuppressLint({"DefaultLocale"})
    @Override
    public String getWeekdayName(int hour) {
        // Pads the hour to two digits, so hour 9 becomes 09:00.
        return String.format("%02d:00", hour);
    }

    @Override
    public String formatDate(Calendar calendar) {
        return DateUtils2.EEE.format(calendar.getTime()).toUpperCase() + DateUtils2.Md.format(calendar.getTime());
    }
}
