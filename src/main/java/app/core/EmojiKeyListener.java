/*
 * Wraps another KeyListener and forwards every call to it except key-down for the two delete keys.
 * For those keys it first offers the event to androidx.emoji2's f.a helper along with the
 * editable. If the helper reports it handled the key, the meta state is advanced and the key is
 * consumed. Otherwise the wrapped listener handles the key as usual. EmojiKeyState holds no data
 * and is only null-checked through getClass().
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {

    public static final class EmojiKeyState {
        public EmojiKeyState() {
        }
    }

    public final KeyListener delegate;
    public final EmojiKeyState helper;

    public EmojiKeyListener(KeyListener keyListener) {
        EmojiKeyState helper = new EmojiKeyState();
        this.delegate = keyListener;
        this.helper = helper;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Any non-null value means the key was handled; the value 1 itself is never read.
        Object obj;
        this.helper.getClass();
        // 67 is DEL, 112 is FORWARD_DEL
        switch (i) {
            case 67:
                // The boolean argument tells the helper the direction: false for backward delete
                // and true for forward delete.
                if (androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, 67, keyEvent)) {
                    obj = 1;
                    break;
                }
                obj = null;
                break;
            case 112:
                if (androidx.emoji2.text.EmojiCompat.handleOnKeyDown(editable, 112, keyEvent)) {
                    obj = 1;
                    break;
                }
                obj = null;
                break;
            default:
                obj = null;
                break;
        }
        if (obj != null) {
            // The wrapped listener is skipped here, so the meta state is advanced directly, as a
            // handled keypress requires; otherwise a one-shot modifier would stay active.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        // Keys other than the two deletes, and deletes the helper did not handle, fall through
        // here unchanged.
        return this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
