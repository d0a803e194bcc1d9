/*
 * Notification of a conference: quit.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceQuitNotification extends ECConferenceNotification {
    /** What was done to the members' media. */
    public com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction action;

    public com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction getAction() {
        return action;
    }

    public void setAction(com.yuntongxun.ecsdk.ECConferenceEnums.ECControlMediaAction action) {
        this.action = action;
    }


}
