/*
 * Notification of a conference: recom contact.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceRecomContactNotification extends ECConferenceNotification {

    private int innerType;

    public void setInnerType(int innerType) {
        this.innerType = innerType;
    }

    private java.util.List<com.yuntongxun.ecsdk.ECConferenceProfile> profiles;

    public java.util.List<com.yuntongxun.ecsdk.ECConferenceProfile> getProfiles() {
        return profiles;
    }

    public void setProfiles(java.util.List<com.yuntongxun.ecsdk.ECConferenceProfile> profiles) {
        this.profiles = profiles;
    }
}
