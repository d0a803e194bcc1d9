/*
 * Notification of a conference: create.
 */
package com.yuntongxun.ecsdk.conference;

import java.util.List;

public class ECConferenceCreateNotification extends ECConferenceNotification {
    /** The engine's code of what the notification reports. */
    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }


    private String confName;
    private String creatorName;
    public String sendTime;
    private String confRoomInfoList;
    private String startTime;
    private String endTime;
    private String comment;
    private String userPhone;
    private String confId;

    public String getConfName() {
        return confName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getConfRoomInfoList() {
        return confRoomInfoList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getComment() {
        return comment;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getConfId() {
        return confId;
    }

    // Setters, by which the SDK's parser (fastjson, by property name) fills the notification.
    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setConfRoomInfoList(String confRoomInfoList) {
        this.confRoomInfoList = confRoomInfoList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }
}
