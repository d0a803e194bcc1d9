/*
 * Plain holder for whiteboard connection data (room id, password, user id and name, device type,
 * room and board types), filled through setters and read through getters, with toString listing
 * every field.
 */
package app.core;

import com.yuntongxun.ecsdk.ECDeviceType;

// 白板信息
public class ConfWhiteboardInfo {
    /**
     * Starts at -1, so an unset room is distinguishable from any non-negative id.
     */
    private int roomId = -1;
    private String passWord;
    private String userId;
    private ECDeviceType deviceType;
    // 房间类型
    private int roomType;
    // 白板类型
    private int boardType;
    private String userName;


    public int getBoardType() {
        return this.boardType;
    }

    public ECDeviceType getDeviceType() {
        return this.deviceType;
    }

    public String getPassword() {
        return this.passWord;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setBoardType(int i) {
        this.boardType = i;
    }

    public void setDeviceType(ECDeviceType eCDeviceType) {
        this.deviceType = eCDeviceType;
    }

    public void setPassword(String str) {
        this.passWord = str;
    }

    public void setRoomId(int i) {
        this.roomId = i;
    }

    public void setRoomType(int i) {
        this.roomType = i;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    /**
     * String fields appear in single quotes, e.g. roomId 5 and userId "u1" give
     * "ConfWbInfo{roomId=5, passWord='…', userId='u1', …". The final userName and the closing "'}"
     * are passed to CompositeHelper.appendAndBuild, whose result is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConfWbInfo{roomId=");
        sb.append(this.roomId);
        sb.append(", passWord='");
        sb.append(this.passWord);
        sb.append("', userId='");
        sb.append(this.userId);
        sb.append("', deviceType=");
        sb.append(this.deviceType);
        sb.append(", roomType=");
        sb.append(this.roomType);
        sb.append(", boardType=");
        sb.append(this.boardType);
        sb.append(", userName='");
        return CompositeHelper.appendAndBuild(sb, this.userName, "'}");
    }
}
