/*
 * Handles the result of creating a reserved conference on YHCReserConfActivity. On 200 it shows
 * success and sends a local refresh action for the conference list. It then opens the new
 * conference's details and posts a follow-up task one second later.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class CreateConfCallback implements ConferenceInfoCallback {
   final YHCReserConfActivity confActivity;

   public CreateConfCallback(YHCReserConfActivity activity) {
      this.confActivity = activity;
   }

   @Override
   public final void onConferenceInfo(int code, ECConferenceInfo info) {
      // The confirm button is re-enabled first, on every outcome, so the user can try again after
      // an error.
      YHCReserConfActivity.getConfirmButton(confActivity).setEnabled(true);
      if (code == 200) {
         ToastUtil.showSuccess(confActivity.getString(R.string.yhc_str_create_meeting_success));
         AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
         ConferenceManager.getInstance();
         ConferenceManager.openConfDetail(confActivity, info.getConferenceId());
         ECHandlerHelper.postDelayedRunnOnUI(new SwitchRunnable3(this, 2), 1000L);
      } else if (code == 814015) {
         // This code shows no message; it only adjusts the appointment time through the activity.
         YHCReserConfActivity.resetToEarliestTime(confActivity);
      } else if (code == 814028) {
         ToastUtil.showError(confActivity.getString(com.yuntongxun.plugin.R.string.yhc_str_conflict_modify_meeting_time), 0);
      } else {
         // Unlisted codes append the raw code to the failure text, e.g. a code of 500 yields the
         // message followed by 500.
         ToastUtil.showError(confActivity.getString(com.yuntongxun.plugin.R.string.create_conf_fail) + code, 0);
      }

   }
}
