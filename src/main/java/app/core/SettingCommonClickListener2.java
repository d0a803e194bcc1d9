/*
 * Click handler for the show-notify-info switch on SettingCommonActivity. It flips the item, saves
 * the item's new checked state under SETTINGS_SHOW_NOTIFY_INFO, then asks the activity to refresh
 * its notification settings.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

import java.io.InvalidClassException;

public final class SettingCommonClickListener2 implements View.OnClickListener {
    final SettingCommonActivity settingCommonActivity;

    public SettingCommonClickListener2(SettingCommonActivity activity) {
        this.settingCommonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toggle happens before isChecked is read, so the stored value is the state after this
        // click.
        SettingCommonActivity.getShowNotifyInfoItem(this.settingCommonActivity).toggleChecked();
        SettingCommonActivity activity = this.settingCommonActivity;
        ECPreferenceSettings notifySetting = ECPreferenceSettings.SETTINGS_SHOW_NOTIFY_INFO;
        Boolean isEnabled = SettingCommonActivity.getShowNotifyInfoItem(activity).isAccessoryChecked();
        try {
            PreferenceHelper.putSetting(notifySetting, isEnabled);
        } catch (InvalidClassException e) {
            // A failed save is only printed; refreshNotifySettings still runs.
            e.printStackTrace();
        }
        this.settingCommonActivity.refreshNotifySettings();
    }
}
