/*
 * Keeps the month calendar's title ("yyyy年M月") in the shared view model in step with the month
 * the calendar pages to.
 */
package app.core;

import com.yuntongxun.plugin.common.calendarview.CalendarView;

import java.text.MessageFormat;

public final class MonthChangeListener implements CalendarView.OnMonthChangeListener {
    final CalendarMonthFragment fragment;

    public MonthChangeListener(CalendarMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMonthChange(int year, int month) {
        CalendarViewModel model = CalendarMonthFragment.getCalendarViewModel(fragment);
        if (model != null) {
            model.setTitle(MessageFormat.format("{0}年{1}月", String.valueOf(year), month));
        }
    }
}
