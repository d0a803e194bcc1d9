/*
 * A member of a conference: account, name, role, state and media states.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceMemberInfo implements java.io.Serializable {

    private ECAccountInfo member;
    private String userName;
    private int state;
    private String joinTime;
    public int version;
    private ECAccountInfo masterInfo;
    private String leaveTime;
    private String appData;
    private String deviceUserId;
    private String myLayoutIdx;
    private String myLayoutPos;
    private String myMainVenue;

    public ECAccountInfo getMember() {
        return member;
    }

    public void setMember(ECAccountInfo member) {
        this.member = member;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public ECAccountInfo getMasterInfo() {
        return masterInfo;
    }

    public void setMasterInfo(ECAccountInfo masterInfo) {
        this.masterInfo = masterInfo;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public String getDeviceUserId() {
        return deviceUserId;
    }

    public void setDeviceUserId(String deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    public void setMyLayoutIdx(String myLayoutIdx) {
        this.myLayoutIdx = myLayoutIdx;
    }

    public void setMyLayoutPos(String myLayoutPos) {
        this.myLayoutPos = myLayoutPos;
    }

    public void setMyMainVenue(String myMainVenue) {
        this.myMainVenue = myMainVenue;
    }
}
