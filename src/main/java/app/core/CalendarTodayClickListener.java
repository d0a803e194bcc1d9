/*
 * The "today" icon of the calendar home screen's title bar: sends the calendar screens back to
 * today through the screen's view model.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

public final class CalendarTodayClickListener implements View.OnClickListener {
    final YtxCalendarHomeActivity activity;

    public CalendarTodayClickListener(YtxCalendarHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YtxCalendarHomeActivity.getCalendarViewModel(activity).jumpToToday();
    }
}
