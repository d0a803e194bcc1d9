package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;
import com.yuntongxun.plugin.login.pcenter.SettingFontSizeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.DarkModeManager;
import server.BusinessServer;
import skin.support.content.res.SkinCompatResources;

/**
 * J5, settings: from the main tabs' "me" page, 通用设置 switches to the dark skin and a larger
 * font. (The start configures the Taiwan version, AppConfig.isTaiWanVersion, which offers one
 * language: the language row stays hidden.)
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void settingsScreensSwitchTheSkinAndTheFontSize() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(4).performClick();
        ShellJobs.waitFor("no settings row on the me page", () -> ShellJobs.layout(main) && row(main, "通用设置") != null);
        ShellJobs.tap(row(main, "通用设置"));
        Intent next = ShellJobs.nextStarted();
        assertEquals(SettingCommonActivity.class.getName(), next.getComponent().getClassName());
        SettingCommonActivity settings = Robolectric.buildActivity(SettingCommonActivity.class, next).setup().get();

        // Dark style: the built-in night skin colours the screens.
        ShellJobs.layout(settings);
        ShellJobs.tap(row(settings, "深色模式"));
        next = ShellJobs.nextStarted();
        assertEquals(SettingDarkModeActivity.class.getName(), next.getComponent().getClassName());
        SettingDarkModeActivity dark = Robolectric.buildActivity(SettingDarkModeActivity.class, next).setup().get();
        ShellJobs.layout(dark);
        ShellJobs.tap(row(dark, "深色"));
        assertEquals(DarkModeManager.MODE_DARK, DarkModeManager.getDarkMode());
        int night = main.getColor(main.getResources().getIdentifier("ytx_dm_bg_night", "color", main.getPackageName()));
        assertEquals(night, SkinCompatResources.getColor(main, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));

        // Font size: the larger mark raises the screens' font scale one step.
        ShellJobs.tap(row(settings, "字体大小"));
        next = ShellJobs.nextStarted();
        SettingFontSizeActivity font = Robolectric.buildActivity(SettingFontSizeActivity.class, next).setup().get();
        font.findViewById(com.yuntongxun.plugin.login.R.id.larger).performClick();
        assertEquals(1.125F, font.getResources().getConfiguration().fontScale, 0.001F);
    }

    /** The shown row of screen whose title reads title. */
    private static TextView row(Activity screen, String title) {
        return ShellJobs.findText(screen.getWindow().getDecorView(), title);
    }
}
