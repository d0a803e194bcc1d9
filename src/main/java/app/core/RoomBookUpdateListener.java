/*
 * Answer to WorkConfRoomEditActivity's room-booking update. Like the add and cancel answers of the
 * same screens, success (code 200) sets RESULT_OK so the previous page reloads and closes the
 * screen; a failure is logged with its code and the screen stays open for another try.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.workconforder.WorkConfRoomEditActivity;

public final class RoomBookUpdateListener implements ECConferenceManager.OnUpdateConferenceRoomBookListener {
    final WorkConfRoomEditActivity activity;

    public RoomBookUpdateListener(WorkConfRoomEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateConferenceRoomBook(ECError error, String result) {
        if (error != null && error.errorCode == 200) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Logger6.e("WorkConfRoomEditActivity", "updateConferenceRoomBook failed " + (error == null ? "" : error.errorCode));
        }
    }
}
