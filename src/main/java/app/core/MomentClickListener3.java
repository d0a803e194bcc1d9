/*
 * Forwards a click on a moment item to the item view's iMomentView, together with the moment and
 * its position.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentClickListener3 implements View.OnClickListener {
    final MomentItemBase itemBase;

    final Moment moment;

    final int position;

    public MomentClickListener3(MomentItemBase baseMomentItemView, Moment moment, int i) {
        this.itemBase = baseMomentItemView;
        this.moment = moment;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after construction is used, and a null
        // one makes the click do nothing.
        MomentActionListener2 iMomentView = this.itemBase.iMomentView;
        if (iMomentView != null) {
            iMomentView.onImageClick(view, this.moment, this.position);
        }
    }
}
