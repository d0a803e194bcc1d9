/*
 * Long-press handler for one comment row in a moment's comment list. It acts only when the
 * movement method allows a long click and the list has a comment long-click listener. It then
 * reads that listener's moment, comment list and item position to report the comment at this row
 * to the moment view, and resets the comment's span background.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.yuntongxun.plugin.circle.view.CommentListView;
import com.yuntongxun.plugin.emoji.CCPTextView;

public final class CommentLongClickListener implements View.OnLongClickListener {
    final CommentListAdapter this$0;
    final SpannableStringBuilder val$builder;
    final CCPTextView val$commentTv;
    final int val$position;
    final CircleMovementMethod val$circleMovementMethod;

    public CommentLongClickListener(CommentListAdapter commentListAdapter, CircleMovementMethod circleMovementMethod, int i, SpannableStringBuilder spannableStringBuilder, CCPTextView cCPTextView) {
        this.this$0 = commentListAdapter;
        this.val$circleMovementMethod = circleMovementMethod;
        this.val$position = i;
        this.val$builder = spannableStringBuilder;
        this.val$commentTv = cCPTextView;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed for other handlers.
        if (!this.val$circleMovementMethod.canLongClick() || CommentListAdapter.getListView(this.this$0).getCommentLongClickListener() == null) {
            return false;
        }
        CommentListView.CommentLongClickListener commentLongClickListener = CommentListAdapter.getListView(this.this$0).getCommentLongClickListener();
        // The cast throws if the list holds any other listener type.
        MomentCommentListener listener = (MomentCommentListener) commentLongClickListener;
        if (listener.momentItemBase.iMomentView != null) {
            CircleComment comment = (CircleComment) listener.commentList.get(this.val$position);
            listener.momentItemBase.iMomentView.onCommentLongClick(listener.moment, comment, listener.itemPosition);
        }
        // Runs even when iMomentView is null.
        this.val$circleMovementMethod.resetSpanBackground(this.val$builder, this.val$commentTv);
        return true;
    }
}
