/*
 * Message of a voice meeting: join.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingJoinMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingJoinMsg() {
        super(ECVoiceMeetingMsgType.JOIN);
    }

    private String[] whos;

    public String[] getWhos() {
        return whos;
    }

    public void setWhos(String[] whos) {
        this.whos = whos;
    }

    private String inviter;
    private com.yuntongxun.ecsdk.meeting.ECMeetingMsg.ForbidOptions forbid;

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public com.yuntongxun.ecsdk.meeting.ECMeetingMsg.ForbidOptions getForbid() {
        return forbid;
    }

    public void setForbid(com.yuntongxun.ecsdk.meeting.ECMeetingMsg.ForbidOptions forbid) {
        this.forbid = forbid;
    }
}
