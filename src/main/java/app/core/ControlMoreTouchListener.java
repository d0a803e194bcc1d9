/*
 * Touch handler for the control screen's "more" item that gives press feedback and opens the more
 * menu on release. A press shows the pressed style. A release restores the normal style and then
 * shows the popup, but only while a conference is running; otherwise a toast says nothing more is
 * available.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ControlMoreTouchListener implements View.OnTouchListener {
    final YHCControlDeviceActivity activity;

    public ControlMoreTouchListener(YHCControlDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        YHCControlDeviceActivity activity = this.activity;
        // Action 0 is ACTION_DOWN. Consuming it is required so that the later ACTION_UP reaches
        // this listener.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            YHCControlDeviceActivity.applyControlItemStyle(activity, YHCControlDeviceActivity.getControlMore(activity), true, R.drawable.yhc_control_more_normal);
            return true;
        }
        // Action 1 is ACTION_UP.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            YHCControlDeviceActivity.applyControlItemStyle(activity, YHCControlDeviceActivity.getControlMore(activity), false, R.drawable.yhc_control_more);
            if (ConferenceService.isInConference()) {
                YHCControlDeviceActivity.showMorePop(activity);
            } else {
                ToastUtil.showPlain(activity.getString(R.string.yhc_str_no_more));
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // 3 is ACTION_CANCEL: the item goes back to its normal style.
            YHCControlDeviceActivity.applyControlItemStyle(activity, YHCControlDeviceActivity.getControlMore(activity), false, R.drawable.yhc_control_more);
        }
        // Every other action is also consumed, with no style change.
        return true;
    }
}
