/*
 * Touch handler for the control-detail item. Pressing applies the item's pressed style with one
 * drawable. Releasing restores the other style and then opens YHCConfProcessDetailActivity from
 * the stored activity.
 */
package app.core;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfProcessDetailActivity;

public final class ControlDeviceTouchListener2 implements View.OnTouchListener {
    final YHCControlDeviceActivity activity;

    public ControlDeviceTouchListener2(YHCControlDeviceActivity yHCControlDeviceActivity) {
        this.activity = yHCControlDeviceActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, which only
        // restores the normal style; moves and all other actions change nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, YHCControlDeviceActivity.getControlDetail(this.activity), true, R.drawable.yhc_control_detail_normal);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The style is reset before the new screen starts, so the item is back in its released
            // look when that screen opens.
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, YHCControlDeviceActivity.getControlDetail(this.activity), false, R.drawable.yhc_control_detail);
            YHCControlDeviceActivity yHCControlDeviceActivity = this.activity;
            Intent intent = new Intent(this.activity, YHCConfProcessDetailActivity.class);
            this.activity.startActivity(intent);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            YHCControlDeviceActivity.applyControlItemStyle(this.activity, YHCControlDeviceActivity.getControlDetail(this.activity), false, R.drawable.yhc_control_detail);
        }
        // Returning true for every action keeps the rest of the gesture coming here, which the up
        // branch depends on.
        return true;
    }
}
