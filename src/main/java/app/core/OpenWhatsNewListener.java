/*
 * Click handler on the about-us settings screen that opens the what's-new screen. The held
 * activity serves as both the launch context and the starter.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;
import com.yuntongxun.plugin.login.pcenter.WhatsNewActivity;

public final class OpenWhatsNewListener implements View.OnClickListener {
    final SettingAboutUsActivity activity;

    public OpenWhatsNewListener(SettingAboutUsActivity settingAboutUsActivity) {
        this.activity = settingAboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, WhatsNewActivity.class));
    }
}
