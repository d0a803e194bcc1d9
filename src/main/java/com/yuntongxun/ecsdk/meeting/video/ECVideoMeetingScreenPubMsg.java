/*
 * Message of a video meeting: members (who) started sharing their screen, at an address.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingScreenPubMsg extends ECVideoMeetingMsg {

    private String[] who;

    private String ip;

    private int port;

    public String[] getWho() {
        return who;
    }

    public void setWho(String[] who) {
        this.who = who;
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
}
