/*
 * Comment tap listener of a moment's comment list (CommentListView.CommentClickListener): keeps
 * the moment row, its comments, the moment and the row's list position, so CommentClickListener
 * can report the tapped comment to the row's MomentActionListener2 as a reply.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.CommentListView;

import java.util.List;

public final class MomentCommentClickHandler implements CommentListView.CommentClickListener {
    final MomentItemBase momentItemBase;
    final List commentList;
    final Moment moment;
    final int itemPosition;

    public MomentCommentClickHandler(MomentItemBase momentItemBase, List commentList, Moment moment, int itemPosition) {
        this.momentItemBase = momentItemBase;
        this.commentList = commentList;
        this.moment = moment;
        this.itemPosition = itemPosition;
    }
}
