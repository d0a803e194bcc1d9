/*
 * Click listener bound to one choice index. A tap passes the activity and that index to the
 * activity's static exit-choice handler, so each option needs its own instance.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ControlDeviceClickListener implements View.OnClickListener {

    public final YHCControlDeviceActivity activity;
    public final int index;

    public ControlDeviceClickListener(YHCControlDeviceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        YHCControlDeviceActivity.onConfirmAction(activity, index);
    }

}
