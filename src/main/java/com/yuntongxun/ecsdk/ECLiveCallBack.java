/*
 * Listeners of the requests of ECLiveChatRoomManager. Each hears its request's ECError (SUCCESS,
 * 200, when it worked) and what the request returns; a request refused before it reached the
 * engine answers through onResult with the error alone.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.ISubListener;
import java.util.ArrayList;

public class ECLiveCallBack {

    public abstract static class OnSendLiveChatRoomMessageListener implements ISubListener {
        public abstract void onSendResult(ECError error, ECMessage message);

        @Override
        public void onResult(ECError error) {
            onSendResult(error, null);
        }
    }

    public abstract static class OnEnterLiveChatRoomListener implements ISubListener {
        public abstract void onEnterResult(ECError error, ECLiveChatRoom room, ECLiveChatRoomMember member);

        @Override
        public void onResult(ECError error) {
            onEnterResult(error, null, null);
        }
    }

    public interface OnExitLiveChatRoomListener extends ISubListener {
        void onResult(ECError error);
    }

    public interface OnQueryLiveChatRoomMembersListener extends ISubListener {
        void onQueryResult(ECError error, ArrayList<ECLiveChatRoomMember> members);

        @Override
        default void onResult(ECError error) {
            onQueryResult(error, null);
        }
    }

    public interface OnQuerySingleLiveChatRoomMembersListener extends ISubListener {
        void onQueryResult(ECError error, ECLiveChatRoomMember member);

        @Override
        default void onResult(ECError error) {
            onQueryResult(error, null);
        }
    }

    public interface OnQueryLiveChatRoomInfoListener extends ISubListener {
        void onQueryLiveChatRoom(ECError error, ECLiveChatRoom room);

        @Override
        default void onResult(ECError error) {
            onQueryLiveChatRoom(error, null);
        }
    }

    public interface OnUpdateSelfInfoListener extends ISubListener {
        void onResult(ECError error);
    }

    public interface OnUpdateLiveChatRoomListener extends ISubListener {
        void onResult(ECError error);
    }

    public interface OnControlMemberRoleListener extends ISubListener {
        void onResult(ECError error);
    }

    public interface OnControlMemberStateListener extends ISubListener {
        void onResult(ECError error);
    }

    public interface OnLiveChatRoomKickMemberListener extends ISubListener {
        void onResult(ECError error);
    }
}
