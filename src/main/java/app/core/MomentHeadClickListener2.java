/*
 * Forwards a click on a moment detail head view to that view's moment view, passing its current
 * post. Nothing happens when no moment view is set.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class MomentHeadClickListener2 implements View.OnClickListener {
    final com.yuntongxun.plugin.circle.view.MomentDetailHeadView momentDetailHeadView;

    public MomentHeadClickListener2(MomentDetailHeadView momentDetailHeadView) {
        this.momentDetailHeadView = momentDetailHeadView;
    }

    /**
     * Receives click events from the head view
     */
    @Override
    public void onClick(View v) {
        // Looked up at click time, so a moment view or post set after construction is still used.
        if (MomentDetailHeadView.getMomentView(momentDetailHeadView) != null) {
            MomentDetailHeadView.getMomentView(momentDetailHeadView).onMomentClick(MomentDetailHeadView.getPost(momentDetailHeadView));
        }
    }
}
