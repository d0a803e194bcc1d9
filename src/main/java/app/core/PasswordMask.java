/*
 * Masks a password field by wrapping its text in a sequence that keeps the source's length but
 * reports each character through charAt as the first character of the text field. text must hold a
 * non-empty string before the masked sequence is read.
 */
package app.core;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordMask extends PasswordTransformationMethod {

    /**
     * Read on every charAt call rather than captured when wrapping, so changing it affects
     * sequences already handed out.
     */
    public String text;

    @Override
    public CharSequence getTransformation(final CharSequence source,
                                          final View view) {
        return new MaskedSequence(source);
    }

    // Shows every character as the first character of the mask text
    public final class MaskedSequence
            implements CharSequence {

        public final CharSequence source;

        public MaskedSequence(final CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(final int index) {
            return text.charAt(0);
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(final int start,
                                        final int end) {

            // Returns the source's own characters, so only reads that go through charAt see the
            // mask.
            return source.subSequence(start, end);
        }
    }
}
