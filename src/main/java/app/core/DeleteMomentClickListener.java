/*
 * The delete link of a moment detail header: hands the header's post to the detail listener,
 * which asks for confirmation and sends the delete. Nothing happens when no listener is set.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class DeleteMomentClickListener implements View.OnClickListener {
    final MomentDetailHeadView headView;

    public DeleteMomentClickListener(MomentDetailHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onDeleteClick(MomentDetailHeadView.getPost(headView), 0);
        }
    }
}
