/*
 * Message of a voice meeting: remove member.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingRemoveMemberMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingRemoveMemberMsg() {
        super(ECVoiceMeetingMsgType.REMOVE_MEMBER);
    }

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
