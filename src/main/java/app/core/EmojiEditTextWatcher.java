/*
 * Runs newly typed text in an EditText through the shared emoji instance `d` so that emoji spans
 * are applied. When `d.a().b()` reports state 1, only the changed range is processed right away.
 * In states 0 and 3, a lazily created EmojiLoadCallback is registered; when its b() fires,
 * refreshEmojiText reprocesses the whole text and keeps the selection. The callback holds the
 * EditText only weakly, so the registration alone does not keep the view reachable, and `enabled`
 * switches all processing off.
 */
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.d;

import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    /**
     * Created on first need and then reused, so repeated edits during loading register the same
     * callback object.
     */
    public EmojiLoadCallback loadCallback;

    public static final class EmojiLoadCallback extends d.f {
        public final WeakReference<EditText> editTextRef;

        public EmojiLoadCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override // androidx.emoji2.text.d.f
        public void b() {
            // Passes 1, the only value refreshEmojiText acts on; get() returns null once the view
            // is collected, and refreshEmojiText then does nothing.
            EmojiEditTextWatcher.refreshEmojiText(this.editTextRef.get(), 1);
        }
    }

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    // Reprocesses the whole text for emoji and restores the previous selection.
    public static void refreshEmojiText(EditText editText, int i) {
        // Does nothing unless i is 1 and the view exists and is attached to a window.
        if (i != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        d emojiCompat = d.a();
        // Stays 0 when there is no editable text, so the range passed to e() is then empty.
        int length = 0;
        if (editableText != null) {
            emojiCompat.getClass();
            length = editableText.length();
        }
        emojiCompat.e(editableText, 0, length);
        // Restores both ends when both are valid, otherwise only the non-negative end; when both
        // are negative the selection is left alone. Example: a cursor at 5 with no range gives
        // start=end=5, so setSelection(5, 5).
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editableText, selectionStart);
        } else if (selectionEnd < 0) {
        } else {
            Selection.setSelection(editableText, selectionEnd);
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // Skips layout-preview mode, a disabled watcher, an unset emoji instance (d.k null), edits
        // that removed more characters than they added (i2 > i3), and text that cannot hold spans.
        if (editText.isInEditMode() || !this.enabled || d.k == null || i2 > i3 || !(charSequence instanceof Spannable)) {
            return;
        }
        // State 1 processes the range at once, states 0 and 3 fall through to register the load
        // callback, and any other state returns.
        int b = d.a().b();
        if (b != 0) {
            if (b != 1) {
                if (b != 3) {
                    return;
                }
            } else {
                // Processes only the inserted span [i, i + i3); typing 2 characters at offset 10
                // processes 10 to 12.
                d.a().e((Spannable) charSequence, i, i3 + i);
                return;
            }
        }
        d emojiCompat = d.a();
        if (this.loadCallback == null) {
            this.loadCallback = new EmojiLoadCallback(editText);
        }
        emojiCompat.f(this.loadCallback);
    }
}
