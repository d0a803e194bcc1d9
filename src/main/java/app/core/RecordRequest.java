/*
 * Body of the conference server's record requests (start or stop recording a meeting): the
 * meeting, the time of the request and, for a start, the recording's type (mp4) and mode (auto).
 * ConferenceService serialises it to JSON.
 */
package app.core;

public class RecordRequest {

    private String confId;
    private String meetingNo;
    private String time;
    private String action;
    private String recordType;
    private String model;

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setMeetingNo(String meetingNo) {
        this.meetingNo = meetingNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Marks the request as a start of recording. */
    public void initStart() {
        this.action = "start";
    }

    /** Marks the request as a stop of recording. */
    public void initStop() {
        this.action = "stop";
    }

    /** Recording settings of a start: an mp4 file, recorded in automatic mode. */
    public void initDefaults() {
        this.recordType = "mp4";
        this.model = "auto";
    }

    public String getConfId() {
        return confId;
    }

    public String getMeetingNo() {
        return meetingNo;
    }

    public String getTime() {
        return time;
    }

    public String getAction() {
        return action;
    }
}
