/*
 * Builds the About page. On creation it asks ARouter to inject the @Autowired webview
 * service, attaches a click listener to each SettingItem row, shows the app name with its version
 * name, and marks the version row from a stored "version_update" flag. The flag is read only in
 * onCreate, so a change while the page is open shows up only after the activity is recreated.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yuntongxun.plugin.common.common.arouter.WebviewService;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.login.R;

import app.core.AboutUsContract;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.OpenWhatsNewListener;
import app.core.PrivacyLinkClickListener;
import app.core.ProductIntroClickListener;
import app.core.VersionUpdateClickListener;
import app.core.ServiceAgreementClickListener;

/**
 * 关于页面
 */
public class SettingAboutUsActivity extends ECSuperActivity implements AboutUsContract {
    private TextView appNameTv;
    /**
     * Set by ARouter.getInstance().inject(this) in onCreate, not by a constructor. The route
     * named here must match the route the injector builds, "/plugin_app/webview".
     */
    @Autowired(name = "/plugin_app/webview")
    WebviewService mCalendarService;
    public SettingItem versionUpdate;
    private SettingItem welcomePage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so mCalendarService is already set before any
        // listener created below can run.
        ARouter.getInstance().inject(this);
        setActionBarTitle(R.string.str_about_us);
        this.welcomePage = this.findViewById(R.id.welcome_page);
        appNameTv = this.findViewById(R.id.appNameTv);

        // Only the welcome row is null-checked. The other rows are used directly, so the layout
        // must contain version_update, product_introduce, mServiceAgreementSi and
        // mPrivacyPolicySi, or onCreate throws a NullPointerException.
        if (this.welcomePage != null) {
            this.welcomePage.setOnClickListener(new OpenWhatsNewListener(this));
        }

        this.versionUpdate = this.findViewById(R.id.version_update);
        this.versionUpdate.setOnClickListener(new VersionUpdateClickListener(this));

        SettingItem productIntroItem = this.findViewById(R.id.product_introduce);
        productIntroItem.setOnClickListener(new ProductIntroClickListener(this));

        SettingItem serviceAgreementItem = this.findViewById(R.id.mServiceAgreementSi);
        serviceAgreementItem.setOnClickListener(new ServiceAgreementClickListener(this));

        SettingItem privacyPolicyItem = this.findViewById(R.id.mPrivacyPolicySi);
        privacyPolicyItem.setOnClickListener(new PrivacyLinkClickListener(this));

        AppConfig.isStandardFlavor();
        // Whatever the flavor, only the privacy policy row stays visible. The agreement and intro
        // rows keep their listeners but are hidden.
        serviceAgreementItem.setVisibility(View.GONE);
        productIntroItem.setVisibility(View.GONE);
        privacyPolicyItem.setVisibility(View.VISIBLE);
        // For example, an APP_NAME of "Demo" and a version name of "2.1.0" give "Demo (2.1.0)".
        String appNameStr = AppConfig.APP_NAME + " (" + AppContextHolder.getVersionName() + ")";
        appNameTv.setText(appNameStr);

        // 验证是否发现新版本
        if (app.core.AppContextHolder.getContext()
                .getSharedPreferences("system_config_prefs", Context.MODE_PRIVATE)
                .getBoolean("version_update", false)) {
            // A true flag shows the red dot and blanks the check text, so the dot alone marks the
            // new version. The flag defaults to false when the key was never written.
            this.versionUpdate.setAccessoryType(1);
            this.versionUpdate.setRedDotViewVisibility(View.VISIBLE);
            this.versionUpdate.setCheckText("");
        } else {
            // With no update, the red dot is hidden and the row shows the current version name
            // through demo_current_version.
            this.versionUpdate.setAccessoryType(-1);
            this.versionUpdate.setRedDotViewVisibility(View.GONE);
            this.versionUpdate.setCheckText(getString(R.string.demo_current_version, AppContextHolder.getVersionName()));
        }
    }
}
