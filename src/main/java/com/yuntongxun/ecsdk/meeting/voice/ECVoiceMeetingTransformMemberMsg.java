/*
 * Message of a voice meeting: transform.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingTransformMemberMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingTransformMemberMsg() {
        super(ECVoiceMeetingMsgType.TRANSFORM);
    }
}
