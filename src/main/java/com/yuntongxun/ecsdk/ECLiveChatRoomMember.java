/*
 * A member of a live chat room: account, nickname, role, state and the time it entered.
 */
package com.yuntongxun.ecsdk;

public class ECLiveChatRoomMember implements java.io.Serializable {

    public String nickName;
    public String enterTime;
    public int muteDuration;
    public boolean isMute;
    public boolean isBlack;
    public ECLiveEnums.ECRole role;
    public String userId;
    public String roomId;
    public String infoExt;

    public String getNickName() {
        return nickName;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public String getUserId() {
        return userId;
    }
}
