/*
 * Notification of a conference: recom contact.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceRecomContactNotification extends ECConferenceNotification {

    private int innerType;

    public void setInnerType(int innerType) {
        this.innerType = innerType;
    }
}
