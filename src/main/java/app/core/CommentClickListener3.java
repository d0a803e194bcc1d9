/*
 * Forwards a click to the handler's comment listener, passing the CircleComment captured at
 * construction; when the handler has no listener the click is ignored.
 */
package app.core;

import android.view.View;

public final class CommentClickListener3 implements View.OnClickListener {
    final CommentActionHandler handler;
    final CircleComment comment;

    public CommentClickListener3(CommentActionHandler commentActionHandler, CircleComment circleComment) {
        super();
        this.handler=commentActionHandler;
        this.comment = circleComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The listener is fetched again for the call, so it is looked up twice per click.
        if (CommentActionHandler.getCommentListener(this.handler) != null) {
            CommentActionHandler.getCommentListener(this.handler).onCommentClick(null, this.comment, 0);
        }
    }
}
