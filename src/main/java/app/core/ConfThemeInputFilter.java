/*
 * Input filter for meeting themes: drops emoji and other characters outside the Basic Multilingual
 * Plane (surrogate pairs) and symbol characters, which the conference server does not accept in a
 * theme. Letters, digits, CJK text, spaces and ordinary punctuation pass unchanged.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

public final class ConfThemeInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                if (kept != null) {
                    kept.append(c);
                }
            } else if (kept == null) {
                kept = new StringBuilder(end - start);
                kept.append(source, start, i);
            }
        }
        // null keeps the source as typed; otherwise the filtered text replaces it.
        return kept == null ? null : kept;
    }

    private static boolean isAllowed(char c) {
        if (Character.isSurrogate(c)) {
            return false;
        }
        int type = Character.getType(c);
        return type != Character.OTHER_SYMBOL && type != Character.PRIVATE_USE && type != Character.UNASSIGNED;
    }
}
