/*
 * Conference-lock switch of the hardware control screen's settings popup: hands each change to
 * YHCControlDeviceActivity.onRecordToggle, which sends lock value 0 (locked) or 1 (unlocked).
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class LockToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final YHCControlDeviceActivity activity;
    private final ConfSettingItem item;

    public LockToggleListener(YHCControlDeviceActivity activity, ConfSettingItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        YHCControlDeviceActivity.onRecordToggle(activity, item, isChecked);
    }
}
