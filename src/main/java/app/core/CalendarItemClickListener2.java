/*
 * Click handler for a calendar row that opens a detail screen chosen by the bean's schedule type.
 * Type 0 opens a schedule by its id converted to a string, type 1 opens an event by id, and type 2
 * opens a meeting by its meeting id. Any other type does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

public final class CalendarItemClickListener2 implements View.OnClickListener {
    /**
     * The adapter is stored but not read by onClick.
     */
    final Adapter2 adapter;
    final YtxCalenderRecycleViewBean bean;

    public CalendarItemClickListener2(Adapter2 calendarItemAdapter, YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean) {
        this.adapter = calendarItemAdapter;
        this.bean = ytxCalenderRecycleViewBean;
    }

    @Override
    public void onClick(View view) {
        switch (this.bean.getScheduleType()) {
            case 0:
                ScheduleNavigator.openSchedule(String.valueOf(this.bean.getId()));
                return;
            case 1:
                ScheduleNavigator.open(1, String.valueOf(this.bean.getId()));
                return;
            case 2:
                ScheduleNavigator.open(2, String.valueOf(this.bean.getMeetingId()));
                return;
            default:
                return;
        }
    }
}
