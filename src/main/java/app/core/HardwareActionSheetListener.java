/*
 * Serves two callbacks for the hardware control screen. Picking any action-sheet item opens
 * confirm dialog 3. An action result is handled by type: type 0 shows a failure toast unless the
 * result is 200, and every other type resumes hardware control whatever the result.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class HardwareActionSheetListener implements ActionResultCallback, ActionSheetDialog.OnItemClickListener {
    public final int type;
    public final YHCControlDeviceActivity activity;

    public HardwareActionSheetListener(YHCControlDeviceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        String confId = YHCControlDeviceActivity.CONF_ID;
        activity.showConfirmDialog(3);
    }

    @Override
    public void onActionResult(int result) {
        int type = this.type;
        YHCControlDeviceActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    String confId = YHCControlDeviceActivity.CONF_ID;
                    // Only a result of 200 counts as success here, and on success nothing is
                    // shown.
                    if (result != 200) {
                        ToastUtil.showError(activity.getString(R.string.yhc_str_open_failure), 0);
                    }
                    return;
                }
            default:
                YHCControlDeviceActivity.resumeHardwareControl(activity);
                return;
        }
    }
}
