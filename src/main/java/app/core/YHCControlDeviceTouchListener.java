/*
 * Gives pressed feedback on the invite control of YHCControlDeviceActivity and opens the share
 * popup on release. On ACTION_DOWN (0) it styles the control as pressed. On ACTION_UP (1) it
 * restores the style and then calls showSharePop. Other actions, such as moves, change nothing.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class YHCControlDeviceTouchListener implements View.OnTouchListener {
    final YHCControlDeviceActivity controlActivity;

    public YHCControlDeviceTouchListener(YHCControlDeviceActivity activity) {
        this.controlActivity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            YHCControlDeviceActivity activity = this.controlActivity;
            YHCControlDeviceActivity.applyControlItemStyle(
                activity,
                YHCControlDeviceActivity.getControlInvite(activity),
                true,
                R.drawable.yhc_control_invite_normal
            );
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            YHCControlDeviceActivity activity = this.controlActivity;
            YHCControlDeviceActivity.applyControlItemStyle(
                activity,
                YHCControlDeviceActivity.getControlInvite(activity),
                false,
                R.drawable.yhc_control_invite
            );
            YHCControlDeviceActivity.showSharePop(this.controlActivity);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 3 is ACTION_CANCEL: the item goes back to its normal style.
            YHCControlDeviceActivity.applyControlItemStyle(
                this.controlActivity,
                YHCControlDeviceActivity.getControlInvite(this.controlActivity),
                false,
                R.drawable.yhc_control_invite
            );
        }
        // Returning true consumes every event, so the view's own click handling never sees these
        // touches.
        return true;
    }
}
