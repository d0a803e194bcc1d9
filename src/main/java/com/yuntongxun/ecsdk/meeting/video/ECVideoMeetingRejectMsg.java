/*
 * Message of a video meeting: an invited member (who) rejected the invitation.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingRejectMsg extends ECVideoMeetingMsg {

    /** Why the invitation was rejected (the engine's cause or error code). */
    public int code;

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
