/*
 * The "follow the system" switch of the dark-mode page: switching it on chooses option 2; switching
 * it off goes back to the mode the system shows now, chosen by hand (dark or light).
 */
package app.core;

import android.content.res.Configuration;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;

public final class FollowSystemClickListener implements View.OnClickListener {
    final SettingDarkModeActivity activity;

    public FollowSystemClickListener(SettingDarkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (DarkModeManager.getDarkMode() != DarkModeManager.MODE_FOLLOW_SYSTEM) {
            SettingDarkModeActivity.setDarkModeOption(activity, DarkModeManager.MODE_FOLLOW_SYSTEM);
            return;
        }
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        SettingDarkModeActivity.setDarkModeOption(activity,
                night == Configuration.UI_MODE_NIGHT_YES ? DarkModeManager.MODE_DARK : DarkModeManager.MODE_LIGHT);
    }
}
