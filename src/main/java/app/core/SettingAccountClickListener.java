/*
 * Click handler that opens the image picker of the given account-settings activity, always passing
 * false as the flag.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;

public final class SettingAccountClickListener implements View.OnClickListener {
    final SettingAccountInfoActivity activity;

    public SettingAccountClickListener(SettingAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingAccountInfoActivity.openImagePicker(activity, false);
    }
}
