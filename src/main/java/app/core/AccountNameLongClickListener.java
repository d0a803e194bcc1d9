/*
 * Long-press handler on the account settings screen that opens the activity's content menu for the
 * nickname text currently shown in its check text view.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class AccountNameLongClickListener implements View.OnLongClickListener {
  final SettingAccountInfoActivity activity;

  public AccountNameLongClickListener(SettingAccountInfoActivity settingAccountInfoActivity) {
    this.activity = settingAccountInfoActivity;
  }

  @Override
  public final boolean onLongClick(View view) {
    SettingAccountInfoActivity settingAccountInfoActivity = this.activity;
    SettingAccountInfoActivity.showContentMenu(
        settingAccountInfoActivity,
        SettingAccountInfoActivity.getNick(settingAccountInfoActivity)
            .getCheckTextView()
            .getText()
            .toString());
    // Returning true consumes the long press, so no click fires when the finger lifts.
    return true;
  }
}
