/*
 * Input filter that runs typed or pasted text through EmojiCompat. If EmojiCompat is still
 * loading, it registers a callback that reprocesses the view's whole text once loading ends. The
 * callback holds the view and filter weakly and acts only while this filter is still installed on
 * that view.
 */
package app.core;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    public EmojiLoadCallback loadCallback;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        // In edit mode the text passes through without consulting EmojiCompat.
        if (textView.isInEditMode()) {
            return source;
        }
        // EmojiCompat load states: 0 (loading) and 3 (default, not started) fall through to
        // callback registration, 1 (succeeded) processes now, 2 (failed) returns the text as-is.
        int state = EmojiCompat.get().getLoadState();
        if (state != 0) {
            if (state == 1) {
                // Because && binds tighter than ||, a null source always returns here; the other
                // case, the view putting its own text into an empty field, is also skipped.
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) {
                    return source;
                }
                // Only the inserted range is processed, e.g. start 2 and end 5 process just those
                // three characters.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                return EmojiCompat.get().process(source, 0, source.length());
            } else if (state != 3) {
                return source;
            }
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        // One callback per filter is created lazily and reused for every registration.
        if (this.loadCallback == null) {
            this.loadCallback = new EmojiLoadCallback(textView, this);
        }
        emojiCompat.registerInitCallback(this.loadCallback);
        return source;
    }

    public static final class EmojiLoadCallback extends EmojiCompat.InitCallback {
        /**
         * Weak references keep a registered callback from holding the view and filter in memory.
         */
        public final WeakReference viewRef;
        public final WeakReference filterRef;

        public EmojiLoadCallback(TextView textView, EmojiInputFilter filter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        @Override
        public final void onInitialized() {
            TextView textView = (TextView) this.viewRef.get();
            InputFilter filter = (InputFilter) this.filterRef.get();
            // Nothing happens if the view or filter is gone, or if this filter is no longer among
            // the view's filters.
            if (filter == null || textView == null) {
                return;
            }
            InputFilter[] filters = textView.getFilters();
            if (filters == null) {
                return;
            }
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == filter) {
                    if (textView.isAttachedToWindow()) {
                        CharSequence text = textView.getText();
                        EmojiCompat emojiCompat = EmojiCompat.get();
                        int textLength;
                        if (text == null) {
                            textLength = 0;
                        } else {
                            textLength = text.length();
                        }
                        // Null text is processed with length 0; if process returns the very same
                        // object there is nothing to replace.
                        CharSequence emojiSpannableText = emojiCompat.process(text, 0, textLength);
                        if (text == emojiSpannableText) {
                            return;
                        }
                        // Selection is read from the processed text before setText and reapplied
                        // after it; e.g. start 4 and end -1 restore a cursor at 4.
                        int selectionStart = Selection.getSelectionStart(emojiSpannableText);
                        int selectionEnd = Selection.getSelectionEnd(emojiSpannableText);
                        textView.setText(emojiSpannableText);
                        if (emojiSpannableText instanceof Spannable) {
                            Spannable spannable = (Spannable) emojiSpannableText;
                            if (selectionStart >= 0 && selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                            } else if (selectionStart >= 0) {
                                Selection.setSelection(spannable, selectionStart);
                            } else if (selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionEnd);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }
}
