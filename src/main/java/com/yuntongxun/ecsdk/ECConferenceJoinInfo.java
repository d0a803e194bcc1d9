/*
 * What a join request carries: conference id, password, nickname, media states.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceJoinInfo implements java.io.Serializable {

    private String appData;
    private String conferenceId;
    private int joinSource;
    private int joinState;
    private String userName;
    private String deviceUserId;
    private String password;
    private String inviter;
    private String phoneNum;
    private String terminalUA;
    private String masterUserId;

    public String getAppData() {
        return appData;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public int getJoinSource() {
        return joinSource;
    }

    public void setJoinSource(int joinSource) {
        this.joinSource = joinSource;
    }

    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceUserId() {
        return deviceUserId;
    }

    public void setDeviceUserId(String deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    public String getPassword() {
        return password;
    }

    public String getInviter() {
        return inviter;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getTerminalUA() {
        return terminalUA;
    }

    public String getMasterUserId() {
        return masterUserId;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
