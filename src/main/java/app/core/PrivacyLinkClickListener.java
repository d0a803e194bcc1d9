/*
 * Click handler on the about-us screen that opens the built-in web view on the privacy policy
 * page.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    final SettingAboutUsActivity activity;

    public PrivacyLinkClickListener(SettingAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingAboutUsActivity settingAboutUsActivity = this.activity;
        Intent intent = new Intent(settingAboutUsActivity, (Class<?>) RongXinWebViewUI.class);
        // The address comes from the app config's privacy settings. When the config or its privacy
        // settings are missing, a fixed fallback address is used. A present settings object with a
        // null policy value still passes null.
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", (AppMgr.getAppConfig() == null || AppMgr.getAppConfig().getPrivacysetting() == null) ? "https://privacy.example/privacy.html" : AppMgr.getAppConfig().getPrivacysetting().getPrivacypolicy());
        settingAboutUsActivity.startActivity(intent);
    }
}
