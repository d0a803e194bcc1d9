/*
 * Applies a picked restart time to ReStartConfActivity: a time in the past resets the appointment,
 * while a later one is stored as the appointment, switches the conference type to 2 and shows the
 * time on screen.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.Date;

public final class RestartTimeListener implements TimeSelector.OnTimeSelectedListener {

    final ReStartConfActivity activity;

    public RestartTimeListener(ReStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(String time) {
        // The pattern has no seconds, so picking the current minute counts as past: at 10:30:45,
        // choosing 10:30 parses to 10:30:00, which is below now, and resets.
        Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm");
        if (date.getTime() < System.currentTimeMillis()) {
            ReStartConfActivity.resetAppointmentTime(activity);
        } else {
            ReStartConfActivity.setAppointmentTime(activity, date.getTime());
            ReStartConfActivity.setConfType(activity, 2);
            ReStartConfActivity.getTimeTv(activity).setText(DateUtil.format("yyyy-MM-dd HH:mm", date));
            // The button is updated from the text just shown, formatted with the same pattern as
            // the input.
            ReStartConfActivity.updateConfTypeButton(activity, ReStartConfActivity.getTimeTv(activity).getText().toString());
        }
    }
}
