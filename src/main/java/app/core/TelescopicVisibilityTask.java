/*
 * Shows the expand toggle text only when the comment wraps to more than two lines, and hides it
 * otherwise. getLineCount reflects wrapping only after the text view is laid out, so this has to
 * run after layout.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.emoji.CCPTextView;

public final class TelescopicVisibilityTask implements Runnable {
    final CommentListAdapter adapter;
    final TextView tvTelescopic;
    final CCPTextView commentTv;

    public TelescopicVisibilityTask(CommentListAdapter commentListAdapter, TextView textView, CCPTextView cCPTextView) {
        this.adapter = commentListAdapter;
        this.tvTelescopic = textView;
        this.commentTv = cCPTextView;
    }

    @Override
    public final void run() {
        this.tvTelescopic.setVisibility(this.commentTv.getLineCount() > 2 ? View.VISIBLE : View.GONE);
    }
}
