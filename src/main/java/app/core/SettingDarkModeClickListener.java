/*
 * Opens the dark-mode settings screen when the bound view is clicked, launching
 * SettingDarkModeActivity from the SettingCommonActivity passed in.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;

/**
 * 切换暗黑模式入口
 *
 */
public final class SettingDarkModeClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public SettingDarkModeClickListener(SettingCommonActivity outerClass) {
        activity = outerClass;
    }

    @Override
    public final void onClick(View view) {
        // The held activity serves both as the Intent's context and as the activity that starts
        // it.
        activity.startActivity(new Intent(activity, SettingDarkModeActivity.class));
    }
}
