/*
 * Binds each month holder in the shared list to a CalendarMonthView. It draws the month against
 * one selectedCalendar held for the whole adapter and attaches a MonthDateSelectListener, which
 * writes picks back through the static accessors below. A pick in any month therefore moves the
 * highlight across all months.
 */
package com.yuntongxun.plugin.im.ui.history;

import com.yuntongxun.plugin.im.R;

import java.util.Calendar;
import java.util.List;

import app.core.CalendarDayHolder;
import app.core.CommonAdapter;
import app.core.ViewHolder3;

public final class MonthCalendarAdapter extends CommonAdapter<CalendarDayHolder> {

    /**
     * Starts at the current time until a date is picked, so the first draw marks today if it is
     * within range.
     */
    private Calendar selectedCalendar = Calendar.getInstance();
    private CalendarMonthView.OnDateSelectedListener onDateSelectedListener;


    public MonthCalendarAdapter(MessageCalendarActivity activity, int layoutId, List<CalendarDayHolder> dataSog) {
        // The data list is held by reference, so additions made by the activity appear after a
        // notify.
        super(activity, layoutId, dataSog, false);
    }

    @Override
    public final void convert(ViewHolder3 holder, CalendarDayHolder data, int position) {
        CalendarMonthView calendarMonthView = (CalendarMonthView) holder.getView(R.id.calendarMonthView);
        // A null holder leaves the recycled view unchanged, including its previous listener.
        if (data != null) {
            calendarMonthView.renderMonth(data, selectedCalendar);
            // A new listener is attached on each bind, replacing the one set on this recycled view
            // for an earlier month.
            calendarMonthView.setOnDateSelectedListener(new MonthDateSelectListener(this));

        }
    }

    public final void setOnDateSelectedListener(MessageDateListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * Static accessors used by MonthDateSelectListener to read and replace the shared selection
     * and the external listener.
     */
    public static CalendarMonthView.OnDateSelectedListener getOnDateSelectedListener(MonthCalendarAdapter adapter) {
        return adapter.onDateSelectedListener;
    }

    public static Calendar getSelectedCalendarOf(MonthCalendarAdapter adapter) {
        return adapter.selectedCalendar;
    }

    public static void setSelectedCalendarOf(MonthCalendarAdapter adapter, Calendar date) {
        adapter.selectedCalendar = date;
    }
}
