/*
 * Width and height of the remote video of a call.
 */
package com.yuntongxun.ecsdk;

public class VideoRatio implements java.io.Serializable {

    private String callId;
    private boolean meeting;
    private String account;
    private int width;
    private int height;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public boolean isMeeting() {
        return meeting;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setMeeting(boolean meeting) {
        this.meeting = meeting;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
