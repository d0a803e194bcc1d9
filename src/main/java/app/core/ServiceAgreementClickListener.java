/*
 * The service-agreement row of the About page: opens the agreement in the app's web view, at the
 * address the company configuration gives (its privacy settings' service coordination), or at the
 * fixed fallback address when the configuration has none.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class ServiceAgreementClickListener implements View.OnClickListener {
    final SettingAboutUsActivity activity;

    public ServiceAgreementClickListener(SettingAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RongXinWebViewUI.class);
        intent.putExtra("com.yuntongxun.rongxin_title", activity.getResources().getString(R.string.str_rongxin_use));
        if (AppMgr.getClientConfig() != null && AppMgr.getClientConfig().getPrivacysetting() != null
                && !TextUtils.isEmpty(AppMgr.getClientConfig().getPrivacysetting().getPrivacyservicecoordination())) {
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", AppMgr.getClientConfig().getPrivacysetting().getPrivacyservicecoordination());
        } else {
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", "https://www.company.example/service/agreement.html");
        }
        activity.startActivity(intent);
    }
}
