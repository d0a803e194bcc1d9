/*
 * Flips the new-message shake switch on each click and saves its new checked state under
 * SETTINGS_NEW_MSG_SHAKE.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

import java.io.InvalidClassException;

public final class ShakeSettingClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public ShakeSettingClickListener(SettingCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingCommonActivity.getVibrateItem(this.activity).toggleChecked();
        ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE;
        // Read after the toggle, so the saved value is the new state, not the one before the
        // click.
        Boolean checked = SettingCommonActivity.getVibrateItem(this.activity).isAccessoryChecked();
        try {
            PreferenceHelper.putSetting(settings, checked);
        } catch (InvalidClassException invalidClassException) {
            invalidClassException.printStackTrace();
        }
    }
}
