/*
 * Message of an inter-phone meeting: a member (who) took the microphone.
 */
package com.yuntongxun.ecsdk.meeting.intercom;

public class ECInterPhoneControlMicMsg extends ECInterPhoneMeetingMsg {

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
