/*
 * Click handler for a moment detail header that opens the header's post through MomentNavigator.
 * It passes the post id and, as the title, either the post title or the post id when the title is
 * null or empty.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentDetailHeadClickListener implements View.OnClickListener {
    final MomentDetailHeadView headView;

    public MomentDetailHeadClickListener(MomentDetailHeadView view) {
        headView = view;
    }

    @Override
    public void onClick(View view) {
        MomentNavigator.openPost(
                MomentDetailHeadView.getHostContext(headView),
                MomentDetailHeadView.getPost(headView).getPostId(),
                TextUtils.isEmpty(MomentDetailHeadView.getPost(headView).getPostTitle()) ? MomentDetailHeadView.getPost(headView).getPostId() : MomentDetailHeadView.getPost(headView).getPostTitle()
        );
    }
}
