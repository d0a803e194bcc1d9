/*
 * When a moment's text view is toggled, records its expanded or collapsed state in the navigator's
 * shared map. On expansion it also tells the item's moment view which position changed, if a
 * moment view is set.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.ExpandableTextView;

/**
 * <p>Class: MomentExpandListener</p>
 */

public final class MomentExpandListener implements ExpandableTextView.OnExpandListener {
    final MomentItemBase momentItemBase;
    final Moment moment;
    final int position;

    public MomentExpandListener(MomentItemBase momentItemBase, Moment moment, int position) {
        this.momentItemBase = momentItemBase;
        this.moment = moment;
        this.position = position;
    }

    @Override
    public final void onExpandedChanged(boolean expanded) {
        // The state is stored as 2 for expanded and 1 for collapsed, keyed by the moment id.
        MomentNavigator.getInstance().getMomentSpreadStateMap().put(moment.getId(), expanded ? 2 : 1);
        if (expanded) {
            if (null != momentItemBase.iMomentView) {
                momentItemBase.iMomentView.onPageChanged(position);
            }
        }
    }
}
