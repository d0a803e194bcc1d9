/*
 * One meeting notice shown in the meeting news list: the conference it concerns (id, name, time,
 * issuer, link, state and action), when it was sent and whether it has been read, plus the booking
 * details (title, creator, start and end, room, comment, phone). MeetingNewsDao keeps it in the
 * MEETING_NEWS table, one column per field in this order.
 */
package app.core;

public class MeetingNewsInfo {
    private Long id;
    private String confId;
    private String confName;
    private String confTime;
    private String confIssue;
    private Integer type;
    private String notifyTime;
    /** 0 until the notices screen shows it (a new notice is unread), then 1. */
    private Integer isRead = 0;
    private String url;
    private String data;
    private String summary;
    private String confJoinType;
    private String confUrl;
    private int confState;
    private int confAction;
    private int isConferenceType;
    private int conferenceStateType;
    private String confTitle;
    private String creatorName;
    private String startTime;
    private String endTime;
    private String confRoomDetailInfo;
    private String comment;
    private String phone;
    private String meetingRoomType;

    public MeetingNewsInfo() {
    }

    public MeetingNewsInfo(Long id, String confId, String confName, String confTime, String confIssue, Integer type, String notifyTime, Integer isRead, String url, String data, String summary, String confJoinType, String confUrl, int confState, int confAction, int isConferenceType, int conferenceStateType, String confTitle, String creatorName, String startTime, String endTime, String confRoomDetailInfo, String comment, String phone, String meetingRoomType) {
        this.id = id;
        this.confId = confId;
        this.confName = confName;
        this.confTime = confTime;
        this.confIssue = confIssue;
        this.type = type;
        this.notifyTime = notifyTime;
        this.isRead = isRead;
        this.url = url;
        this.data = data;
        this.summary = summary;
        this.confJoinType = confJoinType;
        this.confUrl = confUrl;
        this.confState = confState;
        this.confAction = confAction;
        this.isConferenceType = isConferenceType;
        this.conferenceStateType = conferenceStateType;
        this.confTitle = confTitle;
        this.creatorName = creatorName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.confRoomDetailInfo = confRoomDetailInfo;
        this.comment = comment;
        this.phone = phone;
        this.meetingRoomType = meetingRoomType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getConfTime() {
        return confTime;
    }

    public void setConfTime(String confTime) {
        this.confTime = confTime;
    }

    public String getConfIssue() {
        return confIssue;
    }

    public void setConfIssue(String confIssue) {
        this.confIssue = confIssue;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getConfJoinType() {
        return confJoinType;
    }

    public void setConfJoinType(String confJoinType) {
        this.confJoinType = confJoinType;
    }

    public String getConfUrl() {
        return confUrl;
    }

    public void setConfUrl(String confUrl) {
        this.confUrl = confUrl;
    }

    public int getConfState() {
        return confState;
    }

    public void setConfState(int confState) {
        this.confState = confState;
    }

    public int getConfAction() {
        return confAction;
    }

    public void setConfAction(int confAction) {
        this.confAction = confAction;
    }

    public int getIsConferenceType() {
        return isConferenceType;
    }

    public void setIsConferenceType(int isConferenceType) {
        this.isConferenceType = isConferenceType;
    }

    public int getConferenceStateType() {
        return conferenceStateType;
    }

    public void setConferenceStateType(int conferenceStateType) {
        this.conferenceStateType = conferenceStateType;
    }

    // The booking details below read as "" when absent: MeetingNewsDao binds them unchecked.
    public String getConfTitle() {
        return confTitle == null ? "" : confTitle;
    }

    public void setConfTitle(String confTitle) {
        this.confTitle = confTitle;
    }

    public String getCreatorName() {
        return creatorName == null ? "" : creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getConfRoomDetailInfo() {
        return confRoomDetailInfo == null ? "" : confRoomDetailInfo;
    }

    public void setConfRoomDetailInfo(String confRoomDetailInfo) {
        this.confRoomDetailInfo = confRoomDetailInfo;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMeetingRoomType() {
        return meetingRoomType == null ? "" : meetingRoomType;
    }

    public void setMeetingRoomType(String meetingRoomType) {
        this.meetingRoomType = meetingRoomType;
    }
}
