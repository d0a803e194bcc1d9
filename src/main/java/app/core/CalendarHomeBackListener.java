/*
 * Closes the calendar home activity it was given whenever the view it is attached to is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

/**
 * 首页返回点击
 * 
 */
public final class CalendarHomeBackListener implements View.OnClickListener {

    private final YtxCalendarHomeActivity activity;

    public CalendarHomeBackListener(YtxCalendarHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
