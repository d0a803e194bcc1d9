/*
 * Click handler that opens the account info activity's image picker, passing true to
 * openImagePicker.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class AccountInfoClickListener
    implements View.OnClickListener {
  final SettingAccountInfoActivity activity;

  public AccountInfoClickListener(SettingAccountInfoActivity settingAccountInfoActivity) {
    this.activity = settingAccountInfoActivity;
  }

  @Override public void onClick(View view) {
    SettingAccountInfoActivity.openImagePicker(activity, true);
  }
}
