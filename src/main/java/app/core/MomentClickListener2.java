/*
 * Click handler that shares one moment. It reads the item's iMomentView when the click happens,
 * not when the handler is built, so a listener set or cleared later is respected. A null listener
 * makes the click do nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentClickListener2 implements View.OnClickListener {
    final MomentUrlItem momentUrlItem;
    final Moment moment;

    public MomentClickListener2(MomentUrlItem item, Moment moment) {
        super();
        this.momentUrlItem = item;
        this.moment = moment;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        MomentActionListener2 momentView = this.momentUrlItem.iMomentView;
        if(momentView != null) {
            momentView.onMomentShare(this.moment);
        }
    }
}
