/*
 * A long press on the link card of a moment detail header opens the link's action menu through
 * the detail listener; the press counts as handled either way.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

public final class CircleOnLongClickListener implements View.OnLongClickListener {
    final MomentDetailHeadView headView;

    public CircleOnLongClickListener(MomentDetailHeadView headView) {
        this.headView = headView;
    }

    @Override
    public boolean onLongClick(View view) {
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onUrlLongClick(MomentDetailHeadView.getPost(headView));
        }
        return true;
    }
}
