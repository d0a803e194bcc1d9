/*
 * Wraps an Android LocaleList in a LocaleListHolder and keeps one shared EMPTY instance. It parses
 * comma-separated language tags and takes its equality, hash and text from the holder.
 * LocaleHelper decides whether two locales of the same language count as equivalent; it keeps
 * pseudo locales apart and compares resolved scripts or countries.
 */
package app.core;

import androidx.core.text.ICUCompat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY;
    public final LocaleListHolder wrapped;

    public static final class LocaleListHelper {
        public static LocaleList create(Locale... localeArr) {
            return new LocaleList(localeArr);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    static {
        // create with no arguments builds a LocaleList holding no locales, which is shared as
        // EMPTY.
        LocaleList create = LocaleListHelper.create();
        EMPTY = new LocaleListWrapper(new LocaleListHolder(create));
    }

    public LocaleListWrapper(LocaleListHolder localeListHolder) {
        this.wrapped = localeListHolder;
    }

    /** Parses a comma-separated list of language tags; null or empty input yields {@link #EMPTY}. */
    public static LocaleListWrapper forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // A limit of -1 keeps trailing empty pieces, so "en,fr," yields three tags. LocaleList
        // rejects repeated locales, so "en,en" throws IllegalArgumentException.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            localeArr[i] = LocaleHelper.forTag(split[i]);
        }
        return new LocaleListWrapper(new LocaleListHolder(LocaleListHelper.create(localeArr)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListWrapper) {
            LocaleListHolder other = ((LocaleListWrapper) obj).wrapped;
            if (this.wrapped.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode and toString read the inner LocaleList directly, while equals delegates to
        // LocaleListHolder.equals.
        return this.wrapped.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapped.localeList.toString();
    }

    public static final class LocaleHelper {
        /**
         * en-XA and ar-XB are never equivalent to another locale of the same language.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forTag(String str) {
            return Locale.forLanguageTag(str);
        }

        public static boolean isEquivalent(Locale locale, Locale locale2) {
            // Equal locales, and locales of different languages, skip the checks below and fall
            // through to a plain equals.
            if (!locale.equals(locale2) && locale.getLanguage().equals(locale2.getLanguage())) {
                for (Locale locale3 : PSEUDO_LOCALES) {
                    if (locale3.equals(locale)) {
                        return false;
                    }
                }
                for (Locale locale4 : PSEUDO_LOCALES) {
                    if (locale4.equals(locale2)) {
                        return false;
                    }
                }
                // The first locale's resolved script decides the test. When it is empty, a first
                // locale with a country must share that country with the second, so en-US against
                // en-GB fails, while one without a country matches any country. Otherwise both
                // resolved scripts must match.
                String script = ICUCompat.maximizeAndGetScript(locale);
                if (script.isEmpty()) {
                    String country = locale.getCountry();
                    if (!country.isEmpty() && !country.equals(locale2.getCountry())) {
                        return false;
                    }
                } else if (!script.equals(ICUCompat.maximizeAndGetScript(locale2))) {
                    return false;
                }
                return true;
            }
            return locale.equals(locale2);
        }
    }
}
