/*
 * Message of a voice meeting: join.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingJoinMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingJoinMsg() {
        super(ECVoiceMeetingMsgType.JOIN);
    }
}
