/*
 * Declares a primary and a fallback translation, each taking a locale and two strings.
 */
package app.core;

import java.util.Locale;

public interface TranslationSource {
    String translate(Locale locale, String str, String str2);

    String translateFallback(Locale locale, String str, String str2);
}
