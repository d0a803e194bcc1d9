/*
 * Message of a video meeting: members joined (whos), with their video publishing, crypto and
 * address, and who invited them.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingJoinMsg extends ECVideoMeetingMsg {

    private String[] whos;

    private boolean isPublish;

    private String videoCryptoType;

    private String videoCryptoKey;

    private String ip;

    private int port;

    private String inviter;

    public String[] getWhos() {
        return whos;
    }

    public void setWhos(String[] whos) {
        this.whos = whos;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }

    public String getVideoCryptoType() {
        return videoCryptoType;
    }

    public void setVideoCryptoType(String videoCryptoType) {
        this.videoCryptoType = videoCryptoType;
    }

    public String getVideoCryptoKey() {
        return videoCryptoKey;
    }

    public void setVideoCryptoKey(String videoCryptoKey) {
        this.videoCryptoKey = videoCryptoKey;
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

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
