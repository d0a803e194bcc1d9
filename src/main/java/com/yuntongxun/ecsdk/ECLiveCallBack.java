/*
 * Listeners of the requests of ECLiveChatRoomManager. Each hears its request's ECError (SUCCESS,
 * 200, when it worked) and what the request returns.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import java.util.ArrayList;

public class ECLiveCallBack {

    public abstract static class OnSendLiveChatRoomMessageListener implements IListener {
        public abstract void onSendResult(ECError error, ECMessage message);
    }

    public abstract static class OnEnterLiveChatRoomListener implements IListener {
        public abstract void onEnterResult(ECError error, ECLiveChatRoom room, ECLiveChatRoomMember member);
    }

    public interface OnExitLiveChatRoomListener extends IListener {
        void onResult(ECError error);
    }

    public interface OnQueryLiveChatRoomMembersListener extends IListener {
        void onQueryResult(ECError error, ArrayList<ECLiveChatRoomMember> members);
    }

    public interface OnQuerySingleLiveChatRoomMembersListener extends IListener {
        void onQueryResult(ECError error, ECLiveChatRoomMember member);
    }

    public interface OnQueryLiveChatRoomInfoListener extends IListener {
        void onQueryLiveChatRoom(ECError error, ECLiveChatRoom room);
    }

    public interface OnUpdateSelfInfoListener extends IListener {
        void onResult(ECError error);
    }

    public interface OnUpdateLiveChatRoomListener extends IListener {
        void onResult(ECError error);
    }

    public interface OnControlMemberRoleListener extends IListener {
        void onResult(ECError error);
    }

    public interface OnControlMemberStateListener extends IListener {
        void onResult(ECError error);
    }

    public interface OnLiveChatRoomKickMemberListener extends IListener {
        void onResult(ECError error);
    }
}
