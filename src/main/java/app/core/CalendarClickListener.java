/*
 * Opens the screen that matches a calendar entry's schedule type when its row is tapped.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.util.Calendar;

public final class CalendarClickListener implements View.OnClickListener {
    final YtxCalenderRecycleViewBean bean;
    final Adapter2 outer;

    public CalendarClickListener(Adapter2 outer, YtxCalenderRecycleViewBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Type 0 opens a task by its id as a string, 1 a schedule by id, 2 a meeting by meeting
        // id, and 51 the calendar at the current time; any other type does nothing.
        int type = this.bean.getScheduleType();
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 51) {
                        ScheduleNavigator.createSchedule(Calendar.getInstance());
                    }
                } else {
                    ScheduleNavigator.open(2, String.valueOf(this.bean.getMeetingId()));
                }
            } else {
                ScheduleNavigator.open(1, String.valueOf(this.bean.getId()));
            }
        } else {
            ScheduleNavigator.openSchedule(String.valueOf(this.bean.getId()));
        }

    }
}
