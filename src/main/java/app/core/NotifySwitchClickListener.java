/*
 * Click handler for the show-notifications switch in common settings. It flips the switch, saves
 * the new state to preferences, refreshes the activity's notification settings and passes the same
 * state to the login manager.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

import java.io.InvalidClassException;

public final class NotifySwitchClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public NotifySwitchClickListener(SettingCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Toggling first means every later isChecked read sees the new state.
        SettingCommonActivity.getShowNotifyItem(this.activity).toggleChecked();
        SettingCommonActivity settingCommonActivity = this.activity;
        ECPreferenceSettings setting = ECPreferenceSettings.SETTINGS_SHOW_NOTIFY;
        Boolean showNotify = Boolean.valueOf(SettingCommonActivity.getShowNotifyItem(settingCommonActivity).isAccessoryChecked());
        // A failed save is only printed; the refresh and the login-manager update still run.
        try {
            PreferenceStore.putSetting(setting, showNotify);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
        settingCommonActivity.refreshNotifySettings();
        LoginManager.getInstance().setNewMessageNotify(SettingCommonActivity.getShowNotifyItem(settingCommonActivity).isAccessoryChecked());
    }
}
