/*
 * Notification of a conference: update.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceContentType;

public class ECConferenceUpdateNotification extends ECConferenceNotification {
    /** The engine's code of what changed in the conference. */
    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }


    public String sendTime;
    public String startTime;
    public String confName;
    private String confTopic;
    private int state;
    private String confRoomInfoList;
    private String endTime;
    private int mediaType;
    private int joinState;
    private String layoutPos;
    private String layoutIdx;
    private String creatorName;
    private String comment;
    private String userPhone;
    private String wbInfo;
    private String liveStartTime;
    private int maxMember;
    private String mainVenue;
    private ECConferenceContentType contentType;
    private String confId;
    private String sessionId;
    private ECConfRoomInfo info;
    private String jsonContent;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getConfTopic() {
        return confTopic;
    }

    public void setConfTopic(String confTopic) {
        this.confTopic = confTopic;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getConfRoomInfoList() {
        return confRoomInfoList;
    }

    public void setConfRoomInfoList(String confRoomInfoList) {
        this.confRoomInfoList = confRoomInfoList;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getJoinState() {
        return joinState;
    }

    public void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public String getLayoutPos() {
        return layoutPos;
    }

    public void setLayoutPos(String layoutPos) {
        this.layoutPos = layoutPos;
    }

    public String getLayoutIdx() {
        return layoutIdx;
    }

    public void setLayoutIdx(String layoutIdx) {
        this.layoutIdx = layoutIdx;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWbInfo() {
        return wbInfo;
    }

    public void setWbInfo(String wbInfo) {
        this.wbInfo = wbInfo;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public int getMaxMember() {
        return maxMember;
    }

    public void setMaxMember(int maxMember) {
        this.maxMember = maxMember;
    }

    public String getMainVenue() {
        return mainVenue;
    }

    public void setMainVenue(String mainVenue) {
        this.mainVenue = mainVenue;
    }

    public void setContentType(ECConferenceContentType contentType) {
        this.contentType = contentType;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setInfo(ECConfRoomInfo info) {
        this.info = info;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
