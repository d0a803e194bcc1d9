/*
 * Click handler that applies dark mode option 0 in the settings activity, whichever view was
 * clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;

public final class DarkModeClickListener implements View.OnClickListener {
    final SettingDarkModeActivity activity;

    public DarkModeClickListener(final SettingDarkModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingDarkModeActivity.setDarkModeOption(activity, 0);
    }
}
