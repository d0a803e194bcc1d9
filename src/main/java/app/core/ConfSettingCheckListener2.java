/*
 * Forwards a switch change on a conference setting item to
 * YHCControlDeviceActivity.applyConfModeToggle, passing the activity, the item and the new checked
 * state, so all the handling lives in that static method.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ConfSettingCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final YHCControlDeviceActivity activity;

    public final ConfSettingItem settingItem;

    public ConfSettingCheckListener2(YHCControlDeviceActivity activity, ConfSettingItem confSettingItem) {
        this.activity = activity;
        this.settingItem = confSettingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        YHCControlDeviceActivity.applyConfModeToggle(activity, settingItem, isChecked);
    }
}
