/*
 * Notification of a conference: person info change.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferencePersonInfoChangeNotification extends ECConferenceNotification {

    private int innerType;
    private java.util.List<com.yuntongxun.ecsdk.ECConferenceProfile> profiles;
    private String content;
    private String msgUrl;
    private String clientSecretKey;

    public int getInnerType() {
        return innerType;
    }

    public void setInnerType(int innerType) {
        this.innerType = innerType;
    }

    public java.util.List<com.yuntongxun.ecsdk.ECConferenceProfile> getProfiles() {
        return profiles;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public void setClientSecretKey(String clientSecretKey) {
        this.clientSecretKey = clientSecretKey;
    }

    public void setProfiles(java.util.List<com.yuntongxun.ecsdk.ECConferenceProfile> profiles) {
        this.profiles = profiles;
    }
}
