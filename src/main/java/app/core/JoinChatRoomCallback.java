/*
 * Answer to joining the chat room of a VIP live: the joining dialog closes; a refused join says
 * why (closed, banned, full, or the failure code).
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECLiveChatRoom;
import com.yuntongxun.ecsdk.ECLiveChatRoomMember;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class JoinChatRoomCallback extends ECLiveCallBack.OnEnterLiveChatRoomListener {
    final LiveVIPUI activity;

    public JoinChatRoomCallback(LiveVIPUI activity) {
        this.activity = activity;
    }

    @Override
    public void onEnterResult(ECError error, ECLiveChatRoom room, ECLiveChatRoomMember member) {
        activity.dismissDialog();
        int code = error == null ? -1 : error.errorCode;
        switch (code) {
            case 200:
                return;
            case 620005:
                ToastUtil2.showToastRes(R.string.ytx_live_room_closed, Toast.LENGTH_SHORT);
                return;
            case 620025:
                ToastUtil2.showToastRes(R.string.ytx_live_room_banned, Toast.LENGTH_SHORT);
                return;
            case 620030:
                ToastUtil2.showToastRes(R.string.ytx_live_room_full, Toast.LENGTH_SHORT);
                return;
            default:
                ToastUtil2.showToastMessage(activity.getString(R.string.ytx_live_join_chatroom_failed, code), Toast.LENGTH_SHORT);
        }
    }
}
