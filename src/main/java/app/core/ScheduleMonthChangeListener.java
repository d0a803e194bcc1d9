/*
 * Supplies the single-day timeline with its events: the schedules loaded for the selected day,
 * grouped by CalendarScheduleHelper (up to 10 side by side before they fold into a "more" event).
 */
package app.core;

import java.util.ArrayList;

import com.yuntongxun.plugin.im.ui.calendar.schedule.MonthEventProvider;

public final class ScheduleMonthChangeListener implements MonthEventProvider.MonthChangeListener {
    private static final int MAX_SIDE_BY_SIDE = 10;
    final SingleDayFragment fragment;

    public ScheduleMonthChangeListener(SingleDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ArrayList getEvents() {
        if (fragment.getActivity() == null) {
            return new ArrayList();
        }
        return CalendarScheduleHelper.buildScheduleGroups(fragment.requireActivity(), MAX_SIDE_BY_SIDE);
    }
}
