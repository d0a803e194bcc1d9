/*
 * Handles a tap on a calendar list row. It dismisses the adapter's popup window if shown, then
 * opens the detail screen that matches the row's schedule type.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

public final class CalendarItemClickListener implements View.OnClickListener {

    final DateListAdapter adapter;
    final YtxCalenderRecycleViewBean bean;

    public CalendarItemClickListener(DateListAdapter adapter, YtxCalenderRecycleViewBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed only when it exists and is showing, so a null or hidden window is
        // left alone.
        if (adapter.window != null && adapter.window.isShowing()){
            adapter.window.dismiss();
        }
        int type = bean.getScheduleType();
        // Type 0 passes the id as a string, type 1 passes the raw id, and type 2 uses the meeting
        // id instead. Any other type does nothing beyond the dismiss.
        switch (type){
            case 0:
                ScheduleNavigator.openSchedule(String.valueOf(bean.getId()));
                break;
            case 1:
                ScheduleNavigator.open(1, String.valueOf(bean.getId()));
                break;
            case 2:
                ScheduleNavigator.open(2, String.valueOf(bean.getMeetingId()));
                break;
        }
    }

}
