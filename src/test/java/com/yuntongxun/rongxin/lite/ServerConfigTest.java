package com.yuntongxun.rongxin.lite;

import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.login.pcenter.SettingAboutUsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

/**
 * J1, after log-in: the main tabs ask the business server that the app's server setting names
 * for the company's configuration; its privacy policy is the page that "关于 → 隐私政策" opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void thePrivacyPolicyComesFromTheCompanyConfig() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(4).performClick();
        layout(main);
        tap(view(main, "about_us"));
        Intent about = ShellJobs.nextStarted();
        assertEquals(SettingAboutUsActivity.class.getName(), about.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SettingAboutUsActivity.class, about).setup().get();
        tap(view(page, "mPrivacyPolicySi"));
        Intent policy = ShellJobs.nextStarted();
        assertEquals(RongXinWebViewUI.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://127.0.0.1/privacy.html", policy.getStringExtra("com.yuntongxun.rongxin_rawUrl"));
    }
}
