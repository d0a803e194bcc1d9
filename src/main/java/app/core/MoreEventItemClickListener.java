/*
 * Closes the single-day calendar's "more events" popup when one of its listed schedules is
 * tapped (the adapter itself opens the schedule).
 */
package app.core;

import android.widget.PopupWindow;

public final class MoreEventItemClickListener implements CalendarScheduleAdapter.ScheduleEventClickListener {
    final SingleDayFragment fragment;
    final PopupWindow window;

    public MoreEventItemClickListener(SingleDayFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onScheduleEventClick() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
