/*
 * Message of a voice meeting: exit.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingExitMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingExitMsg() {
        super(ECVoiceMeetingMsgType.EXIT);
    }

    private String[] whos;

    public String[] getWhos() {
        return whos;
    }

    public void setWhos(String[] whos) {
        this.whos = whos;
    }
}
