/*
 * Serves as both the duration picker's confirm callback and the creation-result callback for the
 * hardware conference creation screen.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;

public final class CreateHardwareListener implements ActionResultCallback, DurationSelectorDialog.OnDurationConfirmListener {
    public final YHCCreateHardWareActivity activity;

    public CreateHardwareListener(YHCCreateHardWareActivity hardWareActivity) {
        activity = hardWareActivity;
    }

    @Override
    public void onDurationConfirm(int days, int minutes) {
        // Forwards the chosen days and minutes to the activity's static updateDuration.
        YHCCreateHardWareActivity.updateDuration(activity, days, minutes);
    }

    @Override
    public void onActionResult(int code) {
        // Any code other than 200 clears the shared conference id and shows a toast. The activity
        // finishes after every result, success or not.
        if (code != 200) {
            ConfManager.getInstance().setConfId("");
            ToastUtil.showMessage(activity.getString(R.string.yhc_create_conf_error) + code);
        }
        activity.finish();
    }
}
