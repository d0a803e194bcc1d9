/*
 * Message of an inter-phone meeting: a member (who) released the microphone.
 */
package com.yuntongxun.ecsdk.meeting.intercom;

public class ECInterPhoneReleaseMicMsg extends ECInterPhoneMeetingMsg {

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
