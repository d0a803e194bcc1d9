/*
 * Routes taps on the meeting calendar home screen by view id. The create-calendar button passes
 * the current moment to the calendar action router, and the create-meeting button opens the
 * conference create-or-appoint route. Taps on any other id do nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

import java.util.Calendar;

// ============================================================================
// Click Listener for YtxCalendarHomeActivity
// ============================================================================

/**
 * 会议日历主页面按钮点击监听器
 */
public final class CalendarHomeClickListener implements View.OnClickListener {
    final YtxCalendarHomeActivity activity;

    public CalendarHomeClickListener(YtxCalendarHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.create_calendar_tv) {
            ScheduleNavigator.createSchedule(Calendar.getInstance());
        } else if (id == R.id.create_meeting_tv) {
            RouterHelper.getInstance();
            // The value of getInstance is discarded and build is called statically. The extra 4113
            // is sent under conference_view_type.
            RouterHelper.build("/plugin_conference/YtxCreateOrAppointActivity").withInt("conference_view_type", 4113).navigation();
        }
    }
}
