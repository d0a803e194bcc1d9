/*
 * Dialog button handler whose branch is chosen by the action code fixed at construction. Every
 * branch only dismisses the dialog and returns.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDialogClickListener implements DialogInterface.OnClickListener {
   public final int action;

   public ConfDialogClickListener(int action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Actions 0 and 1 act the same, and any other value, negative ones included, takes the
      // default branch; the which argument, naming the pressed button, is never read.
      switch(this.action) {
      case 0:
         {
            String pageType = ConfNewMembersActivity.PAGE_TYPE;
            dialog.dismiss();
            return;
         }
      case 1:
         {
            String pageType = ConfNewMembersActivity.PAGE_TYPE;
            dialog.dismiss();
            return;
         }
      default:
         {
            String conferenceInstance = YHCConfDetailActivity.CONFERENCE_INSTANCE;
            dialog.dismiss();
            return;
         }
      }
   }
}
