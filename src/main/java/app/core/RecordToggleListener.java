/*
 * Toggle handler for conference recording on the device-control screen. Switching on starts
 * recording right away, while switching off first asks the user to confirm.
 */
package app.core;

import android.content.Context;
import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class RecordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final YHCControlDeviceActivity activity;
    public final ConfSettingItem settingItem;

    public RecordToggleListener(YHCControlDeviceActivity yHCControlDeviceActivity, ConfSettingItem confSettingItem) {
        this.activity = yHCControlDeviceActivity;
        this.settingItem = confSettingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String str = YHCControlDeviceActivity.CONF_ID;
        Context context = this.activity;
        // Forces a null check on the activity before it is used.
        context.getClass();
        if (isChecked) {
            // Starts recording with a new MiscHelpers callback and returns without showing a
            // dialog.
            ConferenceService.startConferenceRecord(new MiscHelpers());
            return;
        }
        // Switching off only shows a confirmation dialog asking whether to end recording now. Its
        // positive button hands code 23 and the setting item to ClickDispatcher; no negative
        // button is set here.
        AlertDialogBuilder builder = new AlertDialogBuilder(context).builder();
        builder.setTitle(context.getString(R.string.app_tip));
        builder.setDefaultStyle();
        builder.setMessage("是否立即结束录制");
        builder.setPositiveButton("结束", new ClickDispatcher(this.settingItem, 23));
        builder.show();
    }
}
