/*
 * A notification of a live chat room: a member entered, left, was kicked or muted, the room changed.
 */
package com.yuntongxun.ecsdk.livechatroom;

import com.yuntongxun.ecsdk.ECLiveEnums;

public class ECLiveChatRoomNotification implements java.io.Serializable {

    public ECLiveEnums.ECNoticeType noticeType;
    public String nickName;
    public String roomId;
    public String sender;
    public String roomName;
    public String member;
    public String notifyExt;
    public String timestamp;
    public ECLiveEnums.ECRole role;
    public int memberCount;

    public ECLiveEnums.ECNoticeType getNoticeType() {
        return noticeType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomId() {
        return roomId;
    }
}
