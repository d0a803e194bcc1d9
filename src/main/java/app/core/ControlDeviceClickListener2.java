/*
 * Click listener whose behaviour is fixed by an integer mode given at construction: mode 0 passes
 * the clicked view to the control-device activity's onControlViewClick, while any other mode asks
 * ConferenceService to stop conference recording, reporting through a HardwareActionSheetListener
 * of kind 2 bound to the same activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ControlDeviceClickListener2 implements View.OnClickListener {
    public final YHCControlDeviceActivity activity;
    public final int mode;

    public ControlDeviceClickListener2(YHCControlDeviceActivity yHCControlDeviceActivity, int i) {
        this.mode = i;
        this.activity = yHCControlDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        YHCControlDeviceActivity yHCControlDeviceActivity = this.activity;
        switch (i) {
            case 0:
                YHCControlDeviceActivity.onHardwarePopClick(yHCControlDeviceActivity, view);
                return;
            default:
                String str = YHCControlDeviceActivity.CONF_ID;
                ConferenceService.stopConferenceRecord(new HardwareActionSheetListener(yHCControlDeviceActivity, 2));
                return;
        }
    }
}
