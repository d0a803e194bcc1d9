/*
 * Opens a moment when its item is clicked by passing it to the item's moment view listener. The
 * listener is read at click time, and nothing happens when it is null.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentClickListener implements View.OnClickListener {

    final Moment val$moment;
    final MomentItemBase this$0;

    public MomentClickListener(MomentItemBase paramMomentItemBase, Moment paramMoment) {
        this$0 = paramMomentItemBase;
        val$moment = paramMoment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MomentActionListener2 iMomentView = this$0.iMomentView;
        if (iMomentView != null) {
            iMomentView.onMomentOpen(val$moment);
        }
    }
}
