/*
 * The "use the earpiece" switch of the common settings: flips the row and stores the new state
 * under SETTINGS_USE_HEAD_SET, which the call and voice screens read.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

import java.io.InvalidClassException;

public final class HeadSetClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public HeadSetClickListener(SettingCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingCommonActivity.getHeadSetItem(activity).toggleChecked();
        boolean checked = SettingCommonActivity.getHeadSetItem(activity).isAccessoryChecked();
        try {
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_USE_HEAD_SET, checked);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
        SettingCommonActivity.updateHeadSetState(activity);
    }
}
