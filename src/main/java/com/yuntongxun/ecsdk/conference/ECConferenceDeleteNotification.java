/*
 * Notification of a conference: delete.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceContentType;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceDeleteNotificationType;

public class ECConferenceDeleteNotification extends ECConferenceNotification {
    /** Why the conference was deleted. */
    public ECConferenceDeleteNotificationType action;

    public ECConferenceDeleteNotificationType getAction() {
        return action;
    }

    public void setAction(ECConferenceDeleteNotificationType action) {
        this.action = action;
    }


    public String sendTime;
    private ECAccountInfo operator;
    private String confName;
    private String confRoomInfoList;
    private String creatorName;
    private String startTime;
    private String endTime;
    private String comment;
    private String userPhone;
    private String confId;
    private int state;
    private ECConferenceContentType contentType;
    private ECConfRoomInfo info;

    public ECAccountInfo getOperator() {
        return operator;
    }

    public void setOperator(ECAccountInfo operator) {
        this.operator = operator;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getConfRoomInfoList() {
        return confRoomInfoList;
    }

    public void setConfRoomInfoList(String confRoomInfoList) {
        this.confRoomInfoList = confRoomInfoList;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setContentType(ECConferenceContentType contentType) {
        this.contentType = contentType;
    }

    public ECConfRoomInfo getInfo() {
        return info;
    }

    public void setInfo(ECConfRoomInfo info) {
        this.info = info;
    }
}
