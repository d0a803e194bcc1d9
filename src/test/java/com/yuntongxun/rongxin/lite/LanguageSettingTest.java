package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.yuntongxun.plugin.common.AppMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.LocaleHelper;

/** J5, language: the language chosen in the settings is the one the program reads and shows. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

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
