/*
 * Long-click listener that forwards its comment to the handler's comment listener as an action
 * with a null first argument and 0.
 */
package app.core;

import android.view.View;

public final class CommentLongClickListener2 implements View.OnLongClickListener {
    final CommentActionHandler handler;

    final CircleComment comment;

    public CommentLongClickListener2(CommentActionHandler handler, CircleComment comment) {

        this.handler = handler;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View it) {
        // The null check means a missing listener is skipped quietly, and true is returned either
        // way so the long click always counts as handled.
        if (CommentActionHandler.getCommentListener(this.handler) != null) {
            CommentActionHandler.getCommentListener(this.handler).onCommentLongClick(null, this.comment, 0);
        }
        return true;
    }
}
