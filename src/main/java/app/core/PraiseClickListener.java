/*
 * Turns a selection by index into a praise click: the position indexes the praise list held for
 * one moment, and that entry goes to the item's moment view.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

import java.util.List;

public final class PraiseClickListener implements ColorSelectionListener {
    final MomentItemBase this$0;
    final List val$praiseList;
    final Moment val$moment;

    public PraiseClickListener(MomentItemBase momentItemBase, List list, Moment moment) {
        this.this$0 = momentItemBase;
        this.val$praiseList = list;
        this.val$moment = moment;
    }

    @Override
    public final void onColorSelected(int i) {
        // Does nothing when the item has no moment view attached; i must be a valid index into the
        // praise list.
        if (this.this$0.iMomentView != null) {
            this.this$0.iMomentView.onUserClick((CirclePraise) this.val$praiseList.get(i));
        }
    }
}
