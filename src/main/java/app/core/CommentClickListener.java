/*
 * Forwards a click on one comment in a comment list to the moment view, passing the moment, the
 * clicked comment and the item's position: a tap on a comment replies to it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.CommentListView;

public final class CommentClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CircleMovementMethod circleMovementMethod;
    final int position;

    public CommentClickListener(CommentListAdapter commentListAdapter, CircleMovementMethod movementMethod, int i) {
        this.adapter = commentListAdapter;
        this.circleMovementMethod = movementMethod;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when they come too fast, when the movement method declines the click,
        // or when no comment listener is set.
        if (CommonUtils2.isFastDoubleClick() || !this.circleMovementMethod.shouldHandleClick() || CommentListAdapter.getListView(this.adapter).getCommentClickListener() == null) {
            return;
        }
        CommentListView.CommentClickListener commentClickListener = CommentListAdapter.getListView(this.adapter).getCommentClickListener();
        int i = this.position;
        // The listener is cast to MomentCommentClickHandler, whose captured comment list is
        // indexed by this listener's position; nothing is forwarded when iMomentView is null.
        MomentCommentClickHandler handler = (MomentCommentClickHandler) commentClickListener;
        if (handler.momentItemBase.iMomentView != null) {
            CircleComment circleComment = (CircleComment) handler.commentList.get(i);
            handler.momentItemBase.iMomentView.onReplyClick(handler.moment, circleComment, handler.itemPosition);
        }
    }
}
