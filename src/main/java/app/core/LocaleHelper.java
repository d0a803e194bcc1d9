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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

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
        // On API 33+ AppCompat reads the platform locale manager (an empty list when there is
        // none); below 33 it returns its in-memory requested locales, empty when unset.
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        // The first app locale wins. If there is none, the stored tag is parsed: a missing entry
        // defaults to the zh-CN tag, and an unusable one defaults to Simplified Chinese.
        if (!appLocales.isEmpty() && appLocales.get(0) != null) {
            return appLocales.get(0);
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
        Objects.requireNonNull(appLocales);
        // On API 33+ AppCompat hands the tag list to the system locale manager, and nothing
        // happens if there is none. Below 33 it replaces its list only when it differs from the
        // new one, and lets every live delegate pick up the new locales.
        AppCompatDelegate.setApplicationLocales(appLocales);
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
