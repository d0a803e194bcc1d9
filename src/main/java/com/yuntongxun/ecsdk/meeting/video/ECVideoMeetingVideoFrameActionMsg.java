/*
 * Message of a video meeting: a member published or stopped its video, with its address, role and
 * user data.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingVideoFrameActionMsg extends ECVideoMeetingMsg {

    private String member;

    private boolean isPublish;

    private String ip;

    private int port;

    private String confRole;

    private String userDate;

    private String memType;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getConfRole() {
        return confRole;
    }

    public void setConfRole(String confRole) {
        this.confRole = confRole;
    }

    public String getUserDate() {
        return userDate;
    }

    public void setUserDate(String userDate) {
        this.userDate = userDate;
    }

    public String getMemType() {
        return memType;
    }

    public void setMemType(String memType) {
        this.memType = memType;
    }
}
