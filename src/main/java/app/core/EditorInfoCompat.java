/*
 * Stores the text around the cursor and the selection bounds in an EditorInfo, either in its
 * extras bundle under fixed keys or, through Api30Impl, with the platform setter.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint({"PrivateConstructorForUtilityClass"})
public final class EditorInfoCompat {

    public static final class Api30Impl {
        public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
            // Start index 0 places the given sequence at the beginning of the surrounding text.
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        // extras may be null on a fresh EditorInfo, so a bundle is created before writing.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        CharSequence surroundingText;
        if (charSequence != null) {
            // Copying into a SpannableStringBuilder keeps later edits to the caller's text out of
            // the bundle; null is stored unchanged.
            surroundingText = new SpannableStringBuilder(charSequence);
        } else {
            surroundingText = null;
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
