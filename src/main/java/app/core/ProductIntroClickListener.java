/*
 * Opens the product introduction page in the in-app web view. The title comes from resources, and
 * the URL comes from the privacy settings in the client configuration, with a fixed built-in
 * address used when the configuration or its privacy settings are missing.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;

public final class ProductIntroClickListener implements View.OnClickListener {
    final com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity activity;

    public ProductIntroClickListener(SettingAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RongXinWebViewUI.class);
        intent.putExtra("com.yuntongxun.rongxin_title", activity.getResources().getString(R.string.str_product_introduce));
        // Only a null configuration or null privacy settings selects the fallback; whatever
        // product-info value the settings return is passed on as it is.
        if (AppMgr.getClientConfig() != null && AppMgr.getClientConfig().getPrivacysetting() != null) {
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", AppMgr.getClientConfig().getPrivacysetting().getPrivacyproductinfo());
        } else {
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", "https://www.company.example/product/intro.html");
        }
        activity.startActivity(intent);
    }
}
