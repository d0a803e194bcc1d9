/*
 * Message of a voice meeting: the listening and speaking rights of a member (who) changed.
 */
package com.yuntongxun.ecsdk.meeting.voice;

import com.yuntongxun.ecsdk.meeting.ECMeetingMsg;

public class ECVoiceMeetingMemberForbidOpt extends ECVoiceMeetingMsg {

    private String who;
    private ECMeetingMsg.ForbidOptions forbid;

    public ECVoiceMeetingMemberForbidOpt() {
        super(ECVoiceMeetingMsgType.SPEAK_OPT);
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public ECMeetingMsg.ForbidOptions getForbid() {
        return forbid;
    }

    public void setForbid(ECMeetingMsg.ForbidOptions forbid) {
        this.forbid = forbid;
    }
}
