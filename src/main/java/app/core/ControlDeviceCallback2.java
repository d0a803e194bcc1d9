/*
 * Shared callback for the device control screen, where the type given at construction picks the
 * behaviour. An item click with type 1 asks to confirm giving up control (confirm flag 3), type 2
 * asks the device for full-screen display, and any other type asks to confirm leaving the meeting
 * (flag 1). An action result with type 0 is the hardware state query's answer (retried on
 * failure), while other types show a failure toast for any result other than 200.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ControlDeviceCallback2 implements ActionResultCallback, ActionSheetDialog.OnItemClickListener {
    public final int type;
    public final YHCControlDeviceActivity ControlDeviceActivity;


    public ControlDeviceCallback2(YHCControlDeviceActivity activity, int type) {
        this.type = type;
        this.ControlDeviceActivity = activity;
    }

    @Override
    public void onItemClick(int i) {
        switch (this.type) {
            case 1:
                this.ControlDeviceActivity.showConfirmDialog(3);
                return;
            case 2:
                YHCControlDeviceActivity.requestFullScreen(this.ControlDeviceActivity);
                return;
            default:
                this.ControlDeviceActivity.showConfirmDialog(1);
                return;
        }
    }

    @Override
    public void onActionResult(int i) {
        switch (this.type) {
            case 0:
                YHCControlDeviceActivity.onQueryHardwareResult(this.ControlDeviceActivity, i);
                return;
            default:
                if (i != 200) {
                    ToastUtil.showError(this.ControlDeviceActivity.getString(R.string.yhc_str_pause_failure), 0);
                }
                return;
        }
    }
}
