/*
 * Result of the time picker on the conference edit screen: shows the picked time ("HH:mm") and
 * date ("yyyy年MM月dd日 周X") in the given views and stores it as the start or the end of the
 * conference, as the screen's select-time flag says (0 start, otherwise end).
 */
package app.core;

import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.conference.view.activity.YtxModifyConferenceInfoActivity;

import java.util.Date;

public final class TimePickerCallback implements WheelPicker.OnTimePickedListener {

    final YtxModifyConferenceInfoActivity activity;
    final TextView timeView;
    final TextView dateView;

    public TimePickerCallback(YtxModifyConferenceInfoActivity activity, TextView timeView, TextView dateView) {
        this.activity = activity;
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    public final void onTimePicked(long timeMillis) {
        Date date = new Date(timeMillis);
        timeView.setText(DateUtils2.formatTime(date));
        dateView.setText(DateUtils2.formatDate(date) + DateUtils2.formatWeek(date));
        if (YtxModifyConferenceInfoActivity.getSelectTimeFlag(activity) == 0) {
            YtxModifyConferenceInfoActivity.setAppointmentStartTime(activity, timeMillis);
        } else {
            YtxModifyConferenceInfoActivity.setAppointmentEndTime(activity, timeMillis);
        }
    }
}
