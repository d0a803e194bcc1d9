/*
 * Message of a video meeting: a member (who) switched the meeting's main video.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingSwitchMsg extends ECVideoMeetingMsg {

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
