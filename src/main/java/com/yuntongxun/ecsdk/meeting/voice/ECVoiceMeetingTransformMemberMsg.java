/*
 * Message of a voice meeting: transform.
 */
package com.yuntongxun.ecsdk.meeting.voice;

public class ECVoiceMeetingTransformMemberMsg extends ECVoiceMeetingMsg {

    public ECVoiceMeetingTransformMemberMsg() {
        super(ECVoiceMeetingMsgType.TRANSFORM);
    }

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    private String confRole;
    private String mem_type;
    private String userdate;

    public String getConfRole() {
        return confRole;
    }

    public void setConfRole(String confRole) {
        this.confRole = confRole;
    }

    public String getMem_type() {
        return mem_type;
    }

    public void setMem_type(String mem_type) {
        this.mem_type = mem_type;
    }

    public String getUserdate() {
        return userdate;
    }

    public void setUserdate(String userdate) {
        this.userdate = userdate;
    }
}
