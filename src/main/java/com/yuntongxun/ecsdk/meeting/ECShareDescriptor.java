/*
 * A shared screen or document of a meeting.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECShareDescriptor implements java.io.Serializable {

    private String meetingId;
    private String useracc;
    private String type;

    public String getMeetingId() {
        return meetingId;
    }

    public String getUseracc() {
        return useracc;
    }

    public String getType() {
        return type;
    }
}
