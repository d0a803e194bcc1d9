/*
 * Message of a voice meeting: reject.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingRejectMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingRejectMsg() {
        super(ECVoiceMeetingMsgType.REJECT);
    }
}
