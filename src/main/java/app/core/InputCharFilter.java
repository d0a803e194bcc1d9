/*
 * Input filter of the alert dialog's second edit field: drops line breaks and the emoji
 * (surrogate pairs and symbols) that the server's names and remarks can't hold.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

public class InputCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean drop = c == '\n' || c == '\r' || Character.isSurrogate(c)
                    || Character.getType(c) == Character.OTHER_SYMBOL;
            if (drop && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!drop && kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
