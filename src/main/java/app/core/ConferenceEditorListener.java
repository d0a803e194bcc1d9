/*
 * Handles the keyboard action key for an input in YHCUpdateConfActivity: on action id 6 it hides
 * the soft keyboard and clears focus from the activity's input view.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class ConferenceEditorListener implements TextView.OnEditorActionListener {
    final YHCUpdateConfActivity activity;

    public ConferenceEditorListener(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every branch returns false, so the event is never consumed and default editor handling
        // still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        this.activity.hideSoftKeyboard();
        YHCUpdateConfActivity.getInputView(this.activity).clearFocus();
        return false;
    }
}
