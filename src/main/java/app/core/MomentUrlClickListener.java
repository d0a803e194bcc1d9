/*
 * A tap on the link card of a moment detail header opens the shared link through the detail
 * listener, when one is set.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentUrlClickListener implements View.OnClickListener {
    final MomentDetailHeadView headView;

    public MomentUrlClickListener(MomentDetailHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onLinkClick(MomentDetailHeadView.getPost(headView));
        }
    }
}
