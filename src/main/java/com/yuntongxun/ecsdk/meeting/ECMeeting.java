/*
 * A voice, video or inter-phone meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECMeeting implements java.io.Serializable {

    private String meetingNo;

    public String getMeetingNo() {
        return meetingNo;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }
}
