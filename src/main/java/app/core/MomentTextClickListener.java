/*
 * Handles a text click on a moment item by opening the post through MomentNavigator, with the
 * item's context, the sender's account and the sender's name.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.ClickableTextView;

public final class MomentTextClickListener implements ClickableTextView.OnTextViewClickListener {
    final Moment moment;
    final MomentItemBase momentItemBase;

    public MomentTextClickListener(final MomentItemBase momentItemBase, final Moment moment) {
        this.momentItemBase = momentItemBase;
        this.moment = moment;
    }

    @Override
    public final void onTextClick() {
        MomentNavigator.openPost(this.momentItemBase.context, this.moment.getSender(), this.moment.getUserName());
    }
}
