/*
 * Implements CommentListView.CommentLongClickListener and stores, at construction, the item base,
 * comment list, moment and list position for a comment long press. The fields are final and
 * package-visible.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.CommentListView;

import java.util.List;

public final class MomentCommentListener implements CommentListView.CommentLongClickListener {
    final MomentItemBase momentItemBase;
    /**
     * Raw List, so the compiler does not check its element type.
     */
    final List commentList;
    final Moment moment;
    final int itemPosition;

    public MomentCommentListener(MomentItemBase momentItemBase, List commentList, Moment moment, int itemPosition) {
        this.momentItemBase = momentItemBase;
        this.commentList = commentList;
        this.moment = moment;
        this.itemPosition = itemPosition;
    }
}
