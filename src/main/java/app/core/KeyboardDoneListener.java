/*
 * Handles the keyboard's done action on the start-conference screen by hiding the soft keyboard
 * and clearing focus from the getConfNameField view.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.YHCStartConfActivity;

public final class KeyboardDoneListener implements TextView.OnEditorActionListener {
    final YHCStartConfActivity activity;
    public KeyboardDoneListener(YHCStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent k) {
        if (i == EditorInfo.IME_ACTION_DONE) { //点击了键盘右下角的“完成”按钮
            activity.hideSoftKeyboard();
            YHCStartConfActivity.getConfNameField(activity).clearFocus();
        }
        // Returning false leaves the event unconsumed, so the default editor action handling still
        // runs after the keyboard is hidden.
        return false;
    }
}
