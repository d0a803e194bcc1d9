/*
 * On long press, opens the activity's content menu with the text now shown in the mobile field's
 * check text view. It returns true to consume the long press.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class CheckTextLongClickListener implements View.OnLongClickListener {
    final SettingAccountInfoActivity activity;

    public CheckTextLongClickListener(SettingAccountInfoActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        SettingAccountInfoActivity.showContentMenu(this.activity,
                SettingAccountInfoActivity.getMobile(this.activity).getCheckTextView().getText().toString());
        return true;
    }
}
