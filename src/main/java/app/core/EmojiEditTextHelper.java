/*
 * Attaches emoji support to an EditText: key listeners and input connections are wrapped in
 * emoji-aware versions, and the enabled flag lives on the EmojiEditTextWatcher that emojiHelper
 * owns. loadAttributes reads the XML flag and passes it to setEmojiEnabled, which is also the
 * runtime switch.
 */
package app.core;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiEditTextHelper {
    public final EditTextHelper emojiHelper;
    public final EditText editText;

    public EmojiEditTextHelper(EditText view) {
        this.editText = view;
        this.emojiHelper = new EditTextHelper(view);
    }

    /**
     * Null gives null. A NumberKeyListener or an existing EmojiKeyListener is returned unchanged,
     * so a listener is never wrapped twice. Any other listener is wrapped in a new
     * EmojiKeyListener.
     */
    public final KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener) && !(listener instanceof EmojiKeyListener)) {
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeyListener(listener);
        }
        return listener;
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean enabled;
        // The styled attributes must be recycled in the finally block before the flag is applied,
        // even if reading them fails.
        TypedArray a = this.editText.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            // A missing emojiCompatEnabled attribute counts as enabled.
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                enabled = true;
            }
        } finally {
            a.recycle();
        }
        setEmojiEnabled(enabled);
    }

    /**
     * A null connection gives null. A connection that is already an EmojiInputConnection is
     * returned as is; any other is wrapped around the helper's EditText.
     */
    public final EmojiInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        if (inputConnection == null) {
            return null;
        }
        EditTextHelper.Helper helper = this.emojiHelper.helper;
        if (!(inputConnection instanceof EmojiInputConnection)) {
            inputConnection = new EmojiInputConnection(helper.editText, inputConnection, editorInfo);
        }
        return (EmojiInputConnection) inputConnection;
    }

    public final void setEmojiEnabled(boolean enabled) {
        EditTextHelper editTextHelper = this.emojiHelper;
        EmojiEditTextWatcher emojiEditTextWatcher = editTextHelper.helper.watcher;
        // Runs only when the flag actually changes, so a repeated call with the same value does
        // nothing.
        if (emojiEditTextWatcher.enabled != enabled) {
            if (emojiEditTextWatcher.loadCallback != null) {
                // unregister the pending init callback
                androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                EmojiEditTextWatcher.EmojiLoadCallback loadCallback = emojiEditTextWatcher.loadCallback;
                CommonUtils.checkNotNull(loadCallback, "initCallback cannot be null");
                ReentrantReadWriteLock initLock = emojiCompat.a;
                // The callback set is shared with EmojiCompat, so the removal is done under its
                // write lock.
                initLock.writeLock().lock();
                try {
                    emojiCompat.b.remove(loadCallback);
                } finally {
                    initLock.writeLock().unlock();
                }
            }
            emojiEditTextWatcher.enabled = enabled;
            // Turning the flag on reprocesses the existing text so that emoji already typed are
            // updated.
            if (enabled) {
                EmojiEditTextWatcher.refreshEmojiText(emojiEditTextWatcher.editText, androidx.emoji2.text.EmojiCompat.get().getLoadState());
            }
        }
    }
}
