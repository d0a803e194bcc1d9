/*
 * Describes one room booking (booking id, room id, start and end times, conference id, members,
 * member count, topic, type text and a nested RoomInfoBean with room name, building, floor and
 * city details) as Java-serializable objects. Each instance built with new captures the current
 * user's phone from AppMgr. RoomInfoBean is Serializable too because it is stored in a field of
 * this Serializable class.
 */
package com.yuntongxun.plugin.conference.bean;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.Serializable;
import java.util.List;

public class ConfRoomBookListBean implements Serializable {

    private String bookId;
    private String confRoomId;//会议房间id
    private String startTime;
    private String endTime;
    /**
     * Evaluated at construction through AppMgr.getUserInfo(), so creating an instance depends on
     * that call returning an object at that moment. Java deserialization skips this initializer
     * and restores the value from the stream.
     */
    private String userPhone = AppMgr.getUserInfo().getUserPhone();

    private String confId;//会议id
    private List<MembersBean> members;

    private String memberCount;
    private RoomInfoBean roomInfo;
    private String confRoomTopic;
    private String confRoomType;
    /**
     * The room's resource id as the room list delivers it, and the resource id the booking is made
     * for; a booking without one takes the room's (YtxModifyConferenceInfoActivity).
     */
    private String resourceId;
    private String bookResourceId;

    public final String getResourceId() {
        return resourceId;
    }

    public final void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public final String getBookResourceId() {
        return bookResourceId;
    }

    public final void setBookResourceId(String bookResourceId) {
        this.bookResourceId = bookResourceId;
    }

    public final String getBookId() {
        return bookId;
    }

    public final String getConfId() {
        return confId;
    }

    /**
     * Null becomes an empty string so callers can compare or concatenate without a check; the
     * other getters return fields as stored.
     */
    public final String getConfRoomId() {
        return confRoomId == null ? "" : confRoomId;
    }

    public final String getConfRoomTopic() {
        return confRoomTopic;
    }

    public final String getConfRoomType() {
        return confRoomType;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final List<MembersBean> getMembers() {
        return members;
    }

    public final RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public final void setConfRoomTopic(String confRoomTopic) {
        this.confRoomTopic = confRoomTopic;
    }

    /**
     * The only writer of confRoomType in this class; it stores fixed display text, so the field
     * holds a label rather than a numeric code.
     */
    public final void setVideoMeetingType() {
        //视频会议
        this.confRoomType = "视频会议";
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Must stay Serializable, or serializing a booking with a non-null roomInfo throws
     * NotSerializableException. maxMember is text here, not an int.
     */
    public static class RoomInfoBean implements Serializable {
        private String confRoomName;//会议室名称
        private String baseDevice;
        private String buildingName;
        private String floor;
        private String cityName;
        private String maxMember;

        public final String getBaseDevice() {
            return baseDevice;
        }

        public final String getBuildingName() {
            return buildingName;
        }

        public final String getCityName() {
            return cityName;
        }

        public final String getConfRoomName() {
            return confRoomName;
        }

        public final String getFloor() {
            return floor;
        }

        public final String getMaxMember() {
            return maxMember;
        }

        public final void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public final void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public final void setConfRoomName(String confRoomName) {
            this.confRoomName = confRoomName;
        }

        public final void setFloor(String floor) {
            this.floor = floor;
        }
    }

}
