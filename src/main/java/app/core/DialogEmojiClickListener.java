/*
 * Emoji panel of the moment comment dialog: a picked emoji goes into the dialog's edit box at the
 * cursor (replacing a selection), and the delete key removes the character before the cursor as
 * the keyboard's delete would.
 */
package app.core;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.yuntongxun.plugin.uikit.view.EmojiGrid;

public final class DialogEmojiClickListener implements EmojiGrid.OnEmojiItemClickListener {
    final EmotionKeyboardDialog dialog;

    public DialogEmojiClickListener(EmotionKeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEmojiItemClick(String emoji) {
        EditText editText = EmotionKeyboardDialog.getEditText(dialog);
        if (editText == null || emoji == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    @Override
    public void onDeleteClick() {
        EditText editText = EmotionKeyboardDialog.getEditText(dialog);
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
