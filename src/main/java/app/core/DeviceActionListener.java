/*
 * Listener of the hardware control screen (YHCControlDeviceActivity) whose kind picks the job:
 * 0 is the "leave meeting" sheet item (the terminal leaves, the meeting goes on), 1 the
 * "end meeting" sheet item (confirmed through onConfirmAction), and 2 the answer of the terminal
 * to a camera, microphone or speaker command, where anything but 200 shows the failure toast.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class DeviceActionListener implements ActionResultCallback, ActionSheetDialog.OnItemClickListener {
    public final YHCControlDeviceActivity activity;
    public final int kind;

    public DeviceActionListener(YHCControlDeviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int which) {
        switch (kind) {
            case 0:
                YHCControlDeviceActivity.onConfirmAction(activity, 1);
                return;
            case 1:
                YHCControlDeviceActivity.onConfirmAction(activity, 2);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActionResult(int code) {
        if (code != 200 && !activity.isFinishing()) {
            ToastUtil.showError(activity.getString(R.string.yhc_control_action_fail_str), 0);
        }
    }
}
