/*
 * Message of a video meeting: a member (who) was removed.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingRemoveMemberMsg extends ECVideoMeetingMsg {

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
