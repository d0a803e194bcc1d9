/*
 * Start time picked on the conference update screen: a time in the past is moved to one minute
 * from now (resetToEarliestTime says so); otherwise the time is stored and shown, and a company
 * room is matched again for it.
 */
package app.core;

import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.Date;

public final class TimeSelectCallback implements TimeSelector.OnTimeSelectedListener {
    private final YHCUpdateConfActivity activity;

    public TimeSelectCallback(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String time) {
        Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm");
        if (date.getTime() < System.currentTimeMillis()) {
            YHCUpdateConfActivity.resetToEarliestTime(activity);
            return;
        }
        YHCUpdateConfActivity.setAppointmentTime(activity, date.getTime());
        TextView timeTv = YHCUpdateConfActivity.getTimeTextView(activity);
        timeTv.setText(DateUtil.format("yyyy-MM-dd HH:mm", date));
        activity.requestRoomMatch();
    }
}
