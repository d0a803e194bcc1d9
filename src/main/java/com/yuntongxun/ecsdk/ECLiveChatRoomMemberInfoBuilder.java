/*
 * What a member enters a live chat room with: nickname and info.
 */
package com.yuntongxun.ecsdk;

public class ECLiveChatRoomMemberInfoBuilder implements java.io.Serializable {

    public String nickName;
    public String infoExt;
}
