/*
 * Handles the result of creating a whiteboard room for a running conference. It always dismisses
 * the fragment's dialog first. Code 200 records the share as active and stores the room id in
 * WhiteboardSession, while any other code records it as inactive and may show a toast. The
 * caller's callback then gets the code only if the fragment is still attached to an activity and
 * context.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

/**
 * 创建白板房间回调
 */

public final class CreateRoomCallback implements ECWBSSRoomManager.OnCreateRoomListener {
    final ConferenceRunningFragment fragment;
    final ActionResultCallback callBack;

    public CreateRoomCallback(ConferenceRunningFragment conferenceRunningFragment, ActionResultCallback actionCallback) {
        fragment = conferenceRunningFragment;
        callBack = actionCallback;
    }

    @Override
    public final void onCreateRoom(ECWBSSError error, ECWBSSRoom wbssRoom) {
        fragment.dismissDialog();

        // On 200 the share state becomes 1, the room id is saved, the password is reset and the
        // current member is synced; every other code resets the share state to 0.
        if (error.getErrorCode() == 200) {
            // 创建成功
            ConferenceService.isInMainActivity = false;
            WhiteboardSession.getInstance().setCurrentShareState(1);
            ConferenceService.getInstance().isShareWbss = true;
            WhiteboardSession.getInstance().setRoomId(wbssRoom.getRoomId());
            WhiteboardSession.getInstance().resetPassword();

            ConferenceRunningFragment.syncCurrentMember();
        } else {
            // Resources are read only while the fragment is added; the failing code is appended to
            // the tip, so code 500 shows the share-failed text followed by 500.
            if (fragment.isAdded()) {
                String tips = fragment.getResources().getString(R.string.yhc_conf_share_failed);
                tips += error.getErrorCode();
                ToastUtil.showMessage(tips, 0);
            }
            WhiteboardSession.getInstance().setCurrentShareState(0);
            ConferenceService.getInstance().isShareWbss = false;
        }
        // A detached fragment skips the callback entirely, though the shared state above has
        // already been updated.
        if (fragment.getActivity() == null || fragment.getContext() == null) {
            return;
        }
        callBack.onActionResult(error.getErrorCode());
    }
}
