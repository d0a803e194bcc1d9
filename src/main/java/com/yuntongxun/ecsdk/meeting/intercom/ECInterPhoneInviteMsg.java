/*
 * Message of an inter-phone meeting: an invitation to the meeting from a member (from), for who,
 * at time.
 */
package com.yuntongxun.ecsdk.meeting.intercom;

public class ECInterPhoneInviteMsg extends ECInterPhoneMeetingMsg {

    private String who;

    private String from;

    private long time;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
