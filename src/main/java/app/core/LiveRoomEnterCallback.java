/*
 * Handles the result of entering a live chat room. It always dismisses the UI's dialog first, then
 * either marks the controller as entered and notifies the UI, or shows a toast explaining the
 * failure.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECLiveChatRoom;
import com.yuntongxun.ecsdk.ECLiveChatRoomMember;
import com.yuntongxun.plugin.live.R;

public final class LiveRoomEnterCallback extends ECLiveCallBack.OnEnterLiveChatRoomListener {
    final LiveRoomController controller;

    public LiveRoomEnterCallback(LiveRoomController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEnterResult(ECError error, ECLiveChatRoom liveChatRoom, ECLiveChatRoomMember enterMember) {
        Logger6.logVerboseTagged(LiveRoomController.getTag(), "onEnterResult error:" + error + ",liveChatRoom:" + liveChatRoom);

        // The dialog is dismissed on every outcome, before the error code is examined.
        if (LiveRoomController.getLiveUIView(controller) != null) {
            LiveRoomController.getLiveUIView(controller).dismissDialog();
        }

        // error must be non-null, since errorCode is read directly.
        switch (error.errorCode) {
            case 200:
                // The entered flag is set even when liveChatRoom is null, but the UI is told the
                // room id only when both the view and the room exist.
                LiveRoomController.setEnteredChatRoom(controller, true);

                if (LiveRoomController.getLiveUIView(controller) != null && liveChatRoom != null) {
                    LiveRoomController.getLiveUIView(controller).onChatRoomEntered(liveChatRoom.roomId);
                }
                return;
            // Three specific codes map to the closed, banned and full string resources.
            case 620005:
                ToastUtil2.showToastRes(R.string.ytx_live_room_closed, Toast.LENGTH_SHORT);
                return;
            case 620025:
                ToastUtil2.showToastRes(R.string.ytx_live_room_banned, Toast.LENGTH_SHORT);
                return;
            case 620030:
                ToastUtil2.showToastRes(R.string.ytx_live_room_full, Toast.LENGTH_SHORT);
                return;
            // Any other code, including unlisted ones, shows the generic failure message with the
            // numeric code inserted.
            default:
                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                        .getString(R.string.ytx_live_join_chatroom_failed, error.errorCode), Toast.LENGTH_SHORT);
        }
    }
}
