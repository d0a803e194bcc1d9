/*
 * Handles the result of a conference-room booking for WorkConfRoomAddActivity. On a parsed success
 * it shows a confirmation toast, returns result code -1 to the caller and closes the activity.
 */
package app.core;

import android.app.Activity;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.workconforder.WorkConfRoomAddActivity;

public final class ConfRoomBookListener implements ECConferenceManager.OnBookConferenceRoomListener {
   final WorkConfRoomAddActivity activity;

   public ConfRoomBookListener(WorkConfRoomAddActivity host) {
      this.activity = host;
   }

   @Override
   public final void onBookConferenceRoom(ECError error, String id) {
      // A null parse result counts as failure, and then nothing is shown and the activity stays
      // open.
      if(JsonParser.parseResponse(error, id, String.class) != null) {
         ToastUtil2.showToastMessage(this.activity.getString(R.string.conf_reserve_success), 0);
         this.activity.setResult(Activity.RESULT_OK);
         this.activity.finish();
      }
   }
}
