/*
 * Forwards clicks on a moment detail header to the head view's moment view callback, passing the
 * clicked view, the head view's post and 0. Nothing happens while no moment view is set.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentHeadClickListener implements View.OnClickListener {
    final MomentDetailHeadView headView;

    public MomentHeadClickListener(MomentDetailHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onCommentButtonClick(v, MomentDetailHeadView.getPost(headView), 0);
        }
    }
}
