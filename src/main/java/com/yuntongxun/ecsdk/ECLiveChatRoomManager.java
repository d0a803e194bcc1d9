/*
 * Live chat rooms (the chat beside a live broadcast): enter and leave a room, query and change
 * the room and its members, kick, mute or block members, change their roles and send messages.
 * Messages and notifications of the room reach the OnLiveChatRoomListener.
 */
package com.yuntongxun.ecsdk;

public interface ECLiveChatRoomManager {

    void queryLiveChatRoomInfo(String roomId, ECLiveCallBack.OnQueryLiveChatRoomInfoListener listener);

    void joinLiveChatRoom(String roomId, ECLiveChatRoomMemberInfoBuilder infoBuilder, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnEnterLiveChatRoomListener listener);

    void modifyLiveChatRoomSelfInfo(String roomId, ECLiveChatRoomMemberInfoBuilder infoBuilder, ECLiveCallBack.OnUpdateSelfInfoListener listener);

    void exitLiveChatRoom(String roomId, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnExitLiveChatRoomListener listener);

    void queryLiveChatRoomMember(String roomId, String userId, ECLiveCallBack.OnQuerySingleLiveChatRoomMembersListener listener);

    void queryLiveChatRoomMembers(ECLiveSearchMembersConditionBuilder condition, ECLiveCallBack.OnQueryLiveChatRoomMembersListener listener);

    void kickLiveChatRoomMember(String roomId, String userId, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnLiveChatRoomKickMemberListener listener);

    void modifyLiveChatRoomInfo(ECLiveChatRoomModifyBuilder modifyBuilder, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnUpdateLiveChatRoomListener listener);

    void modifyLiveChatRoomMemberRole(String roomId, String userId, ECLiveEnums.ECRole role, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnControlMemberRoleListener listener);

    void forbidLiveChatRoomMember(String roomId, String userId, ECLiveControlOption controlOption, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnControlMemberStateListener listener);

    void dfriendLiveChatRoomMember(String roomId, String userId, ECLiveEnums.ECState state, ECLiveNotifyWrapper notifyWrapper, ECLiveCallBack.OnControlMemberStateListener listener);

    String sendLiveChatRoomMessage(ECMessage message, ECLiveCallBack.OnSendLiveChatRoomMessageListener listener);

    void setOnLiveChatRoomListener(OnLiveChatRoomListener listener);
}
