package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.pcenter.LanguageActivity;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.pcenter.SettingDarkModeActivity;
import com.yuntongxun.plugin.login.pcenter.SettingFontSizeActivity;
import com.yuntongxun.rongxin.lite.ui.startup.StartupPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.DarkModeManager;
import app.core.LocaleHelper;
import server.BusinessServer;
import skin.support.content.res.SkinCompatResources;

/**
 * J5, settings, skins and language: the language chosen in the settings is the one the program
 * reads and shows; from the main tabs' "me" page the settings switch to the dark skin and to
 * English, after which the program starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void settingsScreensSwitchTheSkinAndTheLanguage() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(4).performClick();
        ShellJobs.waitFor("no settings row on the me page", () -> ShellJobs.layout(main)
                && main.findViewById(com.yuntongxun.plugin.login.R.id.common_setting) != null);
        main.findViewById(com.yuntongxun.plugin.login.R.id.common_setting).performClick();
        Intent next = ShellJobs.nextStarted();
        assertEquals(SettingCommonActivity.class.getName(), next.getComponent().getClassName());
        SettingCommonActivity settings = Robolectric.buildActivity(SettingCommonActivity.class, next).setup().get();

        // Dark style: the built-in night skin colours the screens.
        settings.findViewById(com.yuntongxun.plugin.login.R.id.switch_shense).performClick();
        next = ShellJobs.nextStarted();
        assertEquals(SettingDarkModeActivity.class.getName(), next.getComponent().getClassName());
        SettingDarkModeActivity dark = Robolectric.buildActivity(SettingDarkModeActivity.class, next).setup().get();
        dark.findViewById(com.yuntongxun.plugin.login.R.id.item_dark).performClick();
        ShellJobs.idle();
        assertEquals(DarkModeManager.MODE_DARK, DarkModeManager.getDarkMode());
        int night = main.getColor(main.getResources().getIdentifier("ytx_dm_bg_night", "color", main.getPackageName()));
        assertEquals(night, SkinCompatResources.getColor(main, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));

        // Font size: the larger mark raises the program's font scale one step.
        settings.findViewById(com.yuntongxun.plugin.login.R.id.fontSizeItem).performClick();
        next = ShellJobs.nextStarted();
        SettingFontSizeActivity font = Robolectric.buildActivity(SettingFontSizeActivity.class, next).setup().get();
        font.findViewById(com.yuntongxun.plugin.login.R.id.larger).performClick();
        assertEquals(1.125F, AppMgr.t().getFloat(ECPreferenceSettings.APP_FONT_SIZE.getId(), 1.0F), 0.001F);

        // Language: English, then the program starts again from its launch screen.
        settings.findViewById(com.yuntongxun.plugin.login.R.id.switchLanguageItem).performClick();
        next = ShellJobs.nextStarted();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        ShellJobs.layout(language);
        ShellJobs.tap(ShellJobs.findText(language.getWindow().getDecorView(), "English"));
        shadowOf(language).clickMenuItem(0);
        assertEquals("en", AppMgr.getLanguage());
        next = ShellJobs.nextStarted();
        assertEquals(StartupPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void theChosenLanguageReachesTheProgram() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("simplified Chinese until chosen otherwise", "zh_CN", AppMgr.getLanguage());

        LocaleHelper.persistLocale(app, Locale.TRADITIONAL_CHINESE);
        assertEquals(AppConfig.TRADITIONAL_CHINESE, AppMgr.getLanguage());
        Locale shown = AppContextHolder.getLocalizedContext().getResources().getConfiguration().getLocales().get(0);
        assertEquals("zh", shown.getLanguage());
        assertEquals("TW", shown.getCountry());

        LocaleHelper.persistLocale(app, Locale.ENGLISH);
        assertEquals("en", AppMgr.getLanguage());
        assertEquals("en", AppContextHolder.getLocalizedContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
