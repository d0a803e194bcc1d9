/*
 * When notified with true and the fragment's week view exists, builds a Calendar for today and
 * passes it to mWeekView.V.
 */
package app.core;

import androidx.lifecycle.Observer;

import java.util.Calendar;

import org.joda.time.LocalDate;

public final class CalendarDateCallback implements Observer {
    final CalendarThreeDayFragment fragment;

    public CalendarDateCallback(final CalendarThreeDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        if ((boolean)o && this.fragment.mWeekView != null) {
            final LocalDate localDate = new LocalDate();
            final Calendar instance = Calendar.getInstance();
            instance.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
            // Joda months run 1 to 12 while Calendar.MONTH runs 0 to 11, so March becomes 2.
            instance.set(Calendar.MONTH, localDate.getMonthOfYear() - 1);
            instance.set(Calendar.YEAR, localDate.getYear());
            this.fragment.mWeekView.selectDate(instance);
        }
    }
}
