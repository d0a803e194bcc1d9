/*
 * Receives the member tag list for the conference detail screen, logging errors and handing a
 * successful result to the activity's tag view.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;

import java.util.List;

public final class MemberTagCallback2 implements AsyncCallback {
   public MemberTagCallback2(YHCConfEntityDeatailActivity activity) {
      this.activity = activity;
   }

   final YHCConfEntityDeatailActivity activity;

   @Override
   public void onError(Throwable say) {
      Logger6.logDebugTagged("YHCConfEntityDeatailActivity", "handlerMemberTagView " + say);
   }

   @Override
   public void onSuccess(Object tags) {
      if(tags != null) {
         // The result must be a List or this cast throws; a null result leaves the tag view
         // untouched.
         List tag = (List)tags;
         if(tag != null) {
            YHCConfEntityDeatailActivity.getTagView(activity).setData(tag);
         }
      }

   }
}
