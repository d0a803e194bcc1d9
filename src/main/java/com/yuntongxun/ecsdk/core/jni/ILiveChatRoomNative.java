/*
 * Java bindings to the live chat-room functions of the native engine: enter and exit a room, its
 * info and members, the caller's own member info, member states and roles, kicking, and room
 * messages. A room notification (notifyExt, option: 1 off, 2 on) goes with the requests that
 * tell the room. Requests answer with a serial-number string (RetValueSerialNumber). Answers and
 * room messages come back through the object registered with setLiveChatRoomCallBackParams: a
 * method taking (String event, int serialNum, int code, String info), where event names the
 * ILiveChatRoomCallBack method it is for (enterChatroom, fetchChatroomMembers, kickMember,
 * Chatroom_ReceiveNoVersionMessage, ...).
 */
package com.yuntongxun.ecsdk.core.jni;

public class ILiveChatRoomNative {

    static {
        EngineLibrary.load();
    }

    public static native int setLiveChatRoomCallBackParams(Object callback, String method, String signature);

    public static native String enterLiveChatRoom(String roomId, String nickName, String infoExt, String notifyExt, int notifyOption);

    public static native String exitLiveChatRoom(String roomId, String notifyExt, int notifyOption);

    public static native String queryLiveChatRoomInfo(String roomId);

    public static native String queryChatRoomMembers(String roomId, String type, int start, int count);

    public static native String updateRoomInfo(String roomId, String roomName, String roomDefine, String announcement, int count, String notifyExt, int notifyOption);

    public static native String updateSelfInfo(String roomId, String nickName, String infoExt);

    public static native String updateMemberState(String roomId, String member, int muteDuration, int state, String notifyExt, int notifyOption);

    public static native String updateMemberRole(String roomId, String member, int role, String notifyExt, int notifyOption);

    public static native String kickMember(String roomId, String member, String notifyExt, int notifyOption);

    public static native String sendMessage(int type, String roomId, String to, String content, boolean noticeBroadcast, String attach);
}
