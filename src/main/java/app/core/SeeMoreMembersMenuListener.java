/*
 * Menu item handler that finishes the conference member screen through finishWithMembers.
 * Returning false leaves the click unconsumed, so other menu handling can still run.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.conference.view.activity.SeeMoreConfMemberUI;

public final class SeeMoreMembersMenuListener implements MenuItem.OnMenuItemClickListener {
   final SeeMoreConfMemberUI activity;

   public SeeMoreMembersMenuListener(SeeMoreConfMemberUI activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      SeeMoreConfMemberUI ui = this.activity;
      int defaultCode = SeeMoreConfMemberUI.DEFAULT_CODE;
      ui.finishWithMembers();
      return false;
   }
}
