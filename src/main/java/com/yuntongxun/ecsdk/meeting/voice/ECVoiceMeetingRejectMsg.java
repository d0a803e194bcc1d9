/*
 * Message of a voice meeting: reject.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingRejectMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingRejectMsg() {
        super(ECVoiceMeetingMsgType.REJECT);
    }

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    /** Why the member rejected: the engine's cause or error code. */
    public int code;
}
