/*
 * Click listener that opens LanguageActivity through an explicit intent started from the settings
 * activity given at construction; the clicked view is never consulted, so one instance can serve
 * any view.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.LanguageActivity;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;

public final class SettingsLanguageClickListener implements View.OnClickListener {
    final SettingCommonActivity activity;

    public SettingsLanguageClickListener(SettingCommonActivity settingCommonActivity) {
        this.activity = settingCommonActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, LanguageActivity.class));
    }
}
