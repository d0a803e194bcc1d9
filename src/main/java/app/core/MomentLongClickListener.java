/*
 * On a long press, hands the moment to the item's iMomentView for reporting, if that view is set.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentLongClickListener implements View.OnLongClickListener {
   final MomentItemBase item;
   final Moment moment;

   public MomentLongClickListener(MomentItemBase item, Moment moment) {
      this.item = item;
      this.moment = moment;
   }

   @Override
   public final boolean onLongClick(View view) {
      MomentActionListener2 momentView = this.item.iMomentView;
      if (momentView != null) {
         momentView.onMomentReport(this.moment);
      }

      // Returning true even when no view is set still consumes the long press.
      return true;
   }
}
