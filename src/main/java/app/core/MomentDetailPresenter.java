/*
 * Presenter for a moment's detail list, which has a header view built from the post. The
 * constructor creates the header and adds it once. updateHeadView then passes any later Post to
 * that same header instead of building a new one.
 */
package app.core;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentDetailPresenter extends BasePresenter2<CircleComment> {
    private MomentDetailHeadView headView;

    public MomentDetailPresenter(MomentDetailsActivity momentDetailsActivity, CommentActionHandler commentActionHandler, Post post, MomentDetailActionListener momentActionListener2) {
        super(commentActionHandler);
        MomentDetailHeadView momentDetailHeadView = new MomentDetailHeadView(momentDetailsActivity, post, momentActionListener2);
        this.headView = momentDetailHeadView;
        addHeaderView(momentDetailHeadView);
    }

    public final void updateHeadView(Post post) {
        this.headView.setPost(post);
    }
}
