/*
 * Refreshes the fragment's CalendarView only when the callback result is Boolean true and the view
 * exists. A non-Boolean result throws ClassCastException, and a null result fails when unboxed.
 */
package app.core;

import com.yuntongxun.plugin.common.calendarview.CalendarView;

public final class CalendarUpdateListener implements ResultCallback5 {
    final CalendarMonthFragment fragment;

    public CalendarUpdateListener(CalendarMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        if (((Boolean) result).booleanValue()) {
            CalendarView calendarView = fragment.mCalendarView;
            if (calendarView != null) {
                calendarView.refresh();
            }
        }
    }
}
