/*
 * Connects a ClickableTextView callback to a comment click: when the view calls onTextClick, the
 * handler's listener, if one is set, receives the comment bound at construction.
 */
package app.core;

import com.yuntongxun.plugin.circle.view.ClickableTextView;

public final class CommentClickListener2 implements ClickableTextView.OnTextViewClickListener {
    final CommentActionHandler handler;
    final CircleComment comment;

    public CommentClickListener2(CommentActionHandler handler, CircleComment comment) {
        this.handler = handler;
        this.comment = comment;
    }

    @Override
    public final void onTextClick() {
        // The listener is looked up at click time, so a listener that was never set makes the
        // click a no-op.
        if (CommentActionHandler.getListener(handler) != null) {
            CommentActionHandler.getListener(handler).onCommentClick(null, comment, 0);
        }
    }
}
