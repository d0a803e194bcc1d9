/*
 * Passes each IME action id from the join-conference field on to
 * YHCJoinConfActivity.onImeActionDone.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;

public final class JoinConfEditorListener implements TextView.OnEditorActionListener {
    public final YHCJoinConfActivity activity;

    public JoinConfEditorListener(YHCJoinConfActivity yHCJoinConfActivity) {
        this.activity = yHCJoinConfActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        YHCJoinConfActivity.onImeActionDone(this.activity, i);
        // Returning false marks the action as not consumed, so the editor's default handling still
        // runs.
        return false;
    }
}
