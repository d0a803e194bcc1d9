/*
 * Toggles the new-message sound switch on the common settings screen and saves its new checked
 * state under SETTINGS_NEW_MSG_SOUND.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

import java.io.InvalidClassException;

public final class SettingCommonClickListener implements View.OnClickListener {


    public SettingCommonClickListener(SettingCommonActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
   public void onClick(View view) {
      SettingCommonActivity.getAudioItem(this.settingActivity).toggleChecked();
       ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND;
       // Read after toggle, so the value saved is the state the user just switched to.
       Boolean checked = SettingCommonActivity.getAudioItem(settingActivity).isAccessoryChecked();
      try {
         PreferenceHelper.putSetting(settings, checked);
      } catch (InvalidClassException e) {
         e.printStackTrace();
      }

   }

   final SettingCommonActivity settingActivity;
}
