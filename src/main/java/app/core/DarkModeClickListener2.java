/*
 * Click listener that sets the dark-mode option of SettingDarkModeActivity to value 1.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;

/**
 * 深色模式监听器
 */
public final class DarkModeClickListener2 implements View.OnClickListener {

    final SettingDarkModeActivity activity;

    public DarkModeClickListener2(SettingDarkModeActivity modeActivity) {
        activity = modeActivity;
    }

    @Override
    public void onClick(View v) {
        // Always passes 1, so each option in the screen needs its own listener with its own value.
        SettingDarkModeActivity.setDarkModeOption(activity, 1);
    }

}
