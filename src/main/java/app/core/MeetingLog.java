/*
 * Mutable record for one meeting log line: its text, an optional chat group id, and a meeting
 * member that can be attached after construction through the setter. Name and time are exposed
 * through getters only.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;

public final class MeetingLog {
    private String chatGroupId;
    private String logContent;
    private String logName;
    private String logTime;
    private NetMeetingMember meetingMember;

    public MeetingLog(String logContent) {
        this.logContent = logContent;
    }

    public MeetingLog(String chatGroupId, String logContent) {
        this.chatGroupId = chatGroupId;
        this.logContent = logContent;
    }

    public final String getLogContent() {
        return this.logContent;
    }

    public final String getLogName() {
        return this.logName;
    }

    public final String getLogTime() {
        return this.logTime;
    }

    public final NetMeetingMember getMeetingMember() {
        return this.meetingMember;
    }

    /**
     * The member can be replaced, or cleared with null, at any time. getMeetingMember returns
     * whatever was set last, or null if nothing was set.
     */
    public final void setMeetingMember(NetMeetingMember netMeetingMember) {
        this.meetingMember = netMeetingMember;
    }
}
