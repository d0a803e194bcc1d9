/*
 * A live chat room: id, name, creator, declaration, ext, member count and its mute state.
 */
package com.yuntongxun.ecsdk;

public class ECLiveChatRoom implements java.io.Serializable {

    public String roomId;
    public String creator;
    public String roomName;
    public String roomExt;
    public String announcement;
    public String pullUrl;
    public int onLineCount;
    public ECLiveEnums.ECAllMuteMode mode;
}
