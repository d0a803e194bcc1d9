/*
 * Listeners of the requests of ECLiveChatRoomManager. Each hears its request's ECError (SUCCESS,
 * 200, when it worked) and what the request returns.
 */
package com.yuntongxun.ecsdk;

import java.util.ArrayList;

public class ECLiveCallBack {

    public abstract static class OnSendLiveChatRoomMessageListener {
        public abstract void onSendResult(ECError error, ECMessage message);
    }

    public abstract static class OnEnterLiveChatRoomListener {
        public abstract void onEnterResult(ECError error, ECLiveChatRoom room, ECLiveChatRoomMember member);
    }

    public interface OnExitLiveChatRoomListener {
        void onResult(ECError error);
    }

    public interface OnQueryLiveChatRoomMembersListener {
        void onQueryResult(ECError error, ArrayList<ECLiveChatRoomMember> members);
    }

    public interface OnQuerySingleLiveChatRoomMembersListener {
        void onQueryResult(ECError error, ECLiveChatRoomMember member);
    }

    public interface OnQueryLiveChatRoomInfoListener {
        void onQueryLiveChatRoom(ECError error, ECLiveChatRoom room);
    }

    public interface OnUpdateSelfInfoListener {
        void onResult(ECError error);
    }

    public interface OnUpdateLiveChatRoomListener {
        void onResult(ECError error);
    }

    public interface OnControlMemberRoleListener {
        void onResult(ECError error);
    }

    public interface OnControlMemberStateListener {
        void onResult(ECError error);
    }

    public interface OnLiveChatRoomKickMemberListener {
        void onResult(ECError error);
    }
}
