/*
 * Message of a video meeting: a member's speaking and listening rights changed.
 */
package com.yuntongxun.ecsdk.meeting.video;

public class ECVideoMeetingMemberForbidOpt extends ECVideoMeetingMsg {

    private String member;

    private com.yuntongxun.ecsdk.meeting.ECMeetingMsg.ForbidOptions forbid;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public com.yuntongxun.ecsdk.meeting.ECMeetingMsg.ForbidOptions getForbid() {
        return forbid;
    }

    public void setForbid(com.yuntongxun.ecsdk.meeting.ECMeetingMsg.ForbidOptions forbid) {
        this.forbid = forbid;
    }
}
