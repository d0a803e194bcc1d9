/*
 * Input filter of the signature: line breaks are dropped, since a signature is shown on one line.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

public final class SignatureInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '\n' || c == '\r') {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
