/*
 * Message of a video meeting: members left (whos).
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingExitMsg extends ECVideoMeetingMsg {

    private String[] whos;

    public String[] getWhos() {
        return whos;
    }

    public void setWhos(String[] whos) {
        this.whos = whos;
    }
}
