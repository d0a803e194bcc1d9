/*
 * Watches the theme text field of the restart-conference screen. On the Done action it hides the
 * soft keyboard and clears the field's focus.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ConfRestartEditorListener implements TextView.OnEditorActionListener {
    final ReStartConfActivity activity;
    
    public ConfRestartEditorListener(ReStartConfActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Action id 6 is the IME Done action; every other action is ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.activity.hideSoftKeyboard();
            ReStartConfActivity.getThemeTv(activity).clearFocus();
        }
        // Returning false does not consume the event, so default editor handling still runs.
        return false;
    }
}
