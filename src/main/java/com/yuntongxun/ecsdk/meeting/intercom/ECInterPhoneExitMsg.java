/*
 * Message of an inter-phone meeting: a member (who) left.
 */
package com.yuntongxun.ecsdk.meeting.intercom;

public class ECInterPhoneExitMsg extends ECInterPhoneMeetingMsg {

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
