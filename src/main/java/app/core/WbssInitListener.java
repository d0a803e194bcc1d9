/*
 * Waits for the whiteboard engine to report back on the current session (ConfStateSender.send)
 * before VoiceVideoWbssActivity shows its whiteboard: then, whatever the engine answered, the
 * activity's WbssShowFragment is added to its content frame, unless the activity is already
 * closing.
 */
package app.core;

import com.yuntongxun.wbss.custom.VoiceVideoWbssActivity;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

public final class WbssInitListener implements ECWBSSRoomManager.OnLeaveRoomListener {
    final VoiceVideoWbssActivity activity;

    public WbssInitListener(VoiceVideoWbssActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeaveRoom(ECWBSSError error, ECWBSSRoom leaveRoom) {
        if (activity.isFinishing() || VoiceVideoWbssActivity.getFragment(activity) == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(VoiceVideoWbssActivity.getContent(activity).getId(), VoiceVideoWbssActivity.getFragment(activity))
                .commitAllowingStateLoss();
    }
}
