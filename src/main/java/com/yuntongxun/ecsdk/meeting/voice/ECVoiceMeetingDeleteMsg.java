/*
 * Message of a voice meeting: delete.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingDeleteMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingDeleteMsg() {
        super(ECVoiceMeetingMsgType.DELETE);
    }
}
