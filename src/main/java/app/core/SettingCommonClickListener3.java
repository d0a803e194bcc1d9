/*
 * Click listener that hands the tap to the settings activity's static showLogoutMenu, passing the
 * activity it was built with.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

public final class SettingCommonClickListener3 implements View.OnClickListener {

    final SettingCommonActivity activity;

    public SettingCommonClickListener3(SettingCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SettingCommonActivity.showLogoutMenu(activity);

    }
}
