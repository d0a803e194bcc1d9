/*
 * Base of the messages of a voice meeting; its type tells the subclass (a member joined, left,
 * was removed, had its speaking rights changed, rejected the invitation; the meeting was deleted
 * or cut).
 */
package com.yuntongxun.ecsdk.meeting.voice;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public class ECVoiceMeetingMsg extends ECMeetingMsg {

    public enum ECVoiceMeetingMsgType {
        JOIN, EXIT, DELETE, REMOVE_MEMBER, SPEAK_OPT, REJECT, CUT, TRANSFORM
    }

    private final ECVoiceMeetingMsgType msgType;
    private boolean isMobile;

    public ECVoiceMeetingMsg(ECVoiceMeetingMsgType msgType) {
        this.msgType = msgType;
    }

    public ECVoiceMeetingMsgType getMsgType() {
        return msgType;
    }

    /** Whether the member the message names joined by phone (a number) rather than an account. */
    public boolean isMobile() {
        return isMobile;
    }

    public void setIsMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }
}
