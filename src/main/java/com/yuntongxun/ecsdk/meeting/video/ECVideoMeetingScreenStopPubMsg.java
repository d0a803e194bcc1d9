/*
 * Message of a video meeting: members (who) stopped sharing their screen.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingScreenStopPubMsg extends ECVideoMeetingMsg {

    private String[] who;

    public String[] getWho() {
        return who;
    }

    public void setWho(String[] who) {
        this.who = who;
    }
}
