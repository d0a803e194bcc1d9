/*
 * Handles the comment and praise actions of a moment's popup menu on the details screen.
 * Commenting clears the current reply target and opens an empty input dialog for the given
 * position. Praising sends the request with a PraiseCallback bound to the activity's presenter and
 * the moment.
 */
package app.core;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

/**
 * <p>Class: MomentDetailsListener</p>
 */

public final class MomentDetailsListener implements CommentPopupWindow.ItemClickListener{

    final MomentDetailsActivity activity;

    public MomentDetailsListener(MomentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemComment(Moment moment, int mPosition) {
        MomentDetailsActivity.setCurrentComment(activity, null);
        MomentDetailsActivity.showInputDialog(activity, mPosition, "");
    }

    @Override
    public final void onItemPraise(Moment currentMoment) {
        // The activity's presenter must be a MomentDataHelper, or this cast throws
        // ClassCastException.
        MomentDataHelper mActivityPresenter = (MomentDataHelper) MomentDetailsActivity.getActivityPresenter(activity);
        MomentApi.praise(currentMoment, new PraiseCallback(mActivityPresenter, currentMoment));
    }
}
