/*
 * Notification of a conference: room.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceRoomNotification extends ECConferenceNotification {
    /** The engine's code of what the notification reports. */
    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }


    private String confRoomTopic;
    public String sendTime;
    private String cityName;
    private String buildingName;
    private String floor;
    private String confRoomName;
    private String moderator;
    private String confRoomStartTime;
    private String confRoomEndTime;
    private String comment;
    private String userPhone;
    private String confRoomType;

    public String getConfRoomTopic() {
        return confRoomTopic;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getFloor() {
        return floor;
    }

    public String getConfRoomName() {
        return confRoomName;
    }

    public String getModerator() {
        return moderator;
    }

    public String getConfRoomStartTime() {
        return confRoomStartTime;
    }

    public String getConfRoomEndTime() {
        return confRoomEndTime;
    }

    public String getComment() {
        return comment;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getConfRoomType() {
        return confRoomType;
    }
}
