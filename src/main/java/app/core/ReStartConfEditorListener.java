/*
 * When the IME action is done, hides the soft keyboard and clears focus from the theme text view
 * of ReStartConfActivity.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ReStartConfEditorListener implements TextView.OnEditorActionListener {
    final ReStartConfActivity activity;

    public ReStartConfEditorListener(ReStartConfActivity reStartConfActivity) {
        this.activity = reStartConfActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions pass through untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ReStartConfActivity reStartConfActivity = this.activity;
            reStartConfActivity.hideSoftKeyboard();
            ReStartConfActivity.getThemeTv(reStartConfActivity).clearFocus();
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }
}
