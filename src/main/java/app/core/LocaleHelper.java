/*
 * Reading prefers the locale the platform or AppCompat already holds, falls back to the stored
 * tag, and finally falls back to Simplified Chinese. Writing normalizes the locale, saves its tag
 * along with a migrated flag, then applies it. On API 33+ it is applied through the system locale
 * manager. Below that, AppCompat's requested locales are replaced and re-applied on every live
 * delegate.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/** Persists and applies the user's selected app language. */
public final class LocaleHelper {
    /**
     * Key for the stored language tag, which is always written in toLanguageTag form.
     */
    private static final String LANGUAGE = "language";
    private static final String LANGUAGE_MIGRATED = "language_migrated_to_appcompat";

    private LocaleHelper() {}

    public static SharedPreferences getLanguagePrefs(Context context) {
        return context.getSharedPreferences(
                context.getPackageName() + "_language",
                Context.MODE_PRIVATE);
    }

    public static Locale getAppLocale(Context context) {
        LocaleListCompat appLocales;
        // On API 33+ the platform manager is the source; if there is none, the list is empty and
        // the stored preference decides.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = AppCompatDelegate.getLocaleManagerForApplication();
            if (localeManager != null) {
                LocaleList localeList = AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeManager);
                appLocales = new LocaleListCompat(new LocaleListPlatformWrapper(localeList));
            } else {
                appLocales = LocaleListCompat.sEmptyLocaleList;
            }
        } else {
            // Below 33, AppCompat's in-memory requested locales are used; a null value is treated
            // as an empty list.
            appLocales = AppCompatDelegate.sRequestedAppLocales;
            if (appLocales == null) {
                appLocales = LocaleListCompat.sEmptyLocaleList;
            }
        }
        LocaleList localeList = appLocales.mImpl.mLocaleList;
        // The first app locale wins. If there is none, the stored tag is parsed: a missing entry
        // defaults to the zh-CN tag, and an unusable one defaults to Simplified Chinese.
        if (!localeList.isEmpty() && localeList.get(0) != null) {
            return localeList.get(0);
        }
        SharedPreferences prefs = getLanguagePrefs(context);
        return parseLocale(prefs.getString(LANGUAGE, Locale.SIMPLIFIED_CHINESE.toLanguageTag()), Locale.SIMPLIFIED_CHINESE);
    }

    public static void persistLocale(Context context, Locale locale) {
        // Normalizing first keeps the stored tag and the applied locale identical; for example,
        // zh-Hant-HK is both saved and applied as zh-TW.
        Locale appLocale = normalizeLocale(locale);
        getLanguagePrefs(context).edit()
                .putString(LANGUAGE, appLocale.toLanguageTag())
                .putBoolean(LANGUAGE_MIGRATED, true)
                .apply();
        applyLocale(appLocale);
    }

    public static void applyLocale(Locale locale) {
        LocaleListCompat appLocales = LocaleListCompat.forLanguageTags(locale.toLanguageTag());
        AppCompatDelegate.SerialExecutor serialExecutor = AppCompatDelegate.sSerialExecutorForLocalesStorage;
        Objects.requireNonNull(appLocales);
        // On API 33+ the tag list goes to the system locale manager, and nothing happens if there
        // is none. Below 33, AppCompat's list is replaced only when it differs from the new one.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = AppCompatDelegate.getLocaleManagerForApplication();
            if (localeManager != null) {
                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(localeManager,
                        AppCompatDelegate.Api24Impl.localeListForLanguageTags(appLocales.mImpl.mLocaleList.toLanguageTags()));
            }
        } else if (!appLocales.equals(AppCompatDelegate.sRequestedAppLocales)) {
            // The lock keeps the assignment and the walk over the weak delegate list together;
            // cleared references are skipped.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                AppCompatDelegate.sRequestedAppLocales = appLocales;
                // Let every live delegate pick up the new locales.
                Iterator<WeakReference<AppCompatDelegate>> iterator = AppCompatDelegate.sActivityDelegates.iterator();
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.applyAppLocales();
                    }
                }
            }
        }
    }

    public static Locale parseLocale(String languageTag, Locale defaultLocale) {
        if (languageTag == null || languageTag.trim().isEmpty()) {
            return defaultLocale;
        }
        // Underscores become hyphens so tags like zh_TW parse. A result with an empty language
        // falls back to the default.
        Locale locale = Locale.forLanguageTag(languageTag.replace('_', '-'));
        if (locale.getLanguage().isEmpty()) {
            return defaultLocale;
        }
        return normalizeLocale(locale);
    }

    public static Locale normalizeLocale(Locale locale) {
        // Any English becomes plain en. Chinese becomes zh-TW when the region is TW or the script
        // is Hant, and zh-CN otherwise, so zh-HK becomes zh-CN. Any Korean becomes ko-KR, and all
        // other locales pass through unchanged.
        if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            return Locale.ENGLISH;
        }
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return "TW".equalsIgnoreCase(locale.getCountry())
                    || "Hant".equalsIgnoreCase(locale.getScript())
                    ? Locale.TAIWAN
                    : Locale.SIMPLIFIED_CHINESE;
        }
        if (Locale.KOREAN.getLanguage().equals(locale.getLanguage())) {
            return Locale.KOREA;
        }
        return locale;
    }
}
