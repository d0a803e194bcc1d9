/*
 * Holds the reply for one calendar schedule's details: an envelope with public code, msg, status
 * and data fields wraps a CalendarScheduleDetailBean, which links to meeting data, a booked room
 * and the invited members. The nested types share names with those in CalendarListResponseV2 but
 * are separate classes with different fields, so an object of one can't be passed where the other
 * is expected. Getters turn null Strings into "" and return objects and lists as is. The androidx
 * @Keep marks stop the nested classes and their members from being removed or renamed when the app
 * is shrunk.
 */
package com.yuntongxun.plugin.im.net.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import app.core.AlternateName;

/**
 * Envelope with public fields and no accessors, so callers read data, code, msg and status
 * directly; msg may be null here, unlike CalendarListResponseV2.getMsg, which maps null to "".
 */
public class CalendarScheduleDetailResponse implements Serializable {

    /**
     * Null until set, so check it before use.
     */
    @AlternateName(value = "data")
    public CalendarScheduleDetailBean data;
    public int code;
    public String msg;
    public int status;

    /**
     * Full detail of one schedule. Nothing here keeps countMembers equal to members.size(), and
     * members may be null, so check it before taking its size.
     */
    @Keep
    public static class CalendarScheduleDetailBean implements Serializable {
        private MeetingInfoBean meetingInfo;
        private List<InviteMemberBean> members;
        private MeetingRoomInfoBean meetingRoomInfo;
        private int countMembers;
        private int duration;
        private int id;
        private String createTime;
        /**
         * createUser and creatorName are separate fields with separate getters; each gives "" when
         * null.
         */
        private String createUser;
        private String creatorName;
        private String endTime;
        private String reminder;
        private String scheduleDescribe;
        private String scheduleName;
        private String sourceId;
        private String startTime;
        private String updateTime;
        /**
         * scheduleType and status are bare int codes; an unset value reads as 0.
         */
        private int scheduleType;
        private int status;

        public int getCountMembers() {
            return countMembers;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getCreateUser() {
            return createUser == null ? "" : createUser;
        }

        public String getCreatorName() {
            return creatorName == null ? "" : creatorName;
        }

        public int getDuration() {
            return duration;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns null when no meeting data is present; check before calling its getters.
         */
        public MeetingInfoBean getMeetingInfo() {
            return meetingInfo;
        }

        public MeetingRoomInfoBean getMeetingRoomInfo() {
            return meetingRoomInfo;
        }

        /**
         * Returned as is, not copied, and may be null.
         */
        public List<InviteMemberBean> getMembers() {
            return members;
        }

        public String getReminder() {
            return reminder == null ? "" : reminder;
        }

        public String getScheduleDescribe() {
            return scheduleDescribe == null ? "" : scheduleDescribe;
        }

        public String getScheduleName() {
            return scheduleName == null ? "" : scheduleName;
        }

        public int getScheduleType() {
            return scheduleType;
        }

        public String getSourceId() {
            return sourceId == null ? "" : sourceId;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setCountMembers(int countMembers) {
            this.countMembers = countMembers;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMeetingInfo(MeetingInfoBean meetingInfo) {
            this.meetingInfo = meetingInfo;
        }

        public void setMeetingRoomInfo(MeetingRoomInfoBean meetingRoomInfo) {
            this.meetingRoomInfo = meetingRoomInfo;
        }

        public void setMembers(List<InviteMemberBean> members) {
            this.members = members;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }

        public void setScheduleDescribe(String scheduleDescribe) {
            this.scheduleDescribe = scheduleDescribe;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public void setScheduleType(int scheduleType) {
            this.scheduleType = scheduleType;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Unlike CalendarListResponseV2.MeetingInfoBean, this one has no meetingRoomInfosDetail;
     * meetingRoomInfo is a list of Strings returned as is.
     */
    @Keep
    public static class MeetingInfoBean implements Serializable {
        private List<String> meetingRoomInfo;
        private String meetingId;
        private String meetingPassword;
        private String meetingType;

        public String getMeetingId() {
            return meetingId == null ? "" : meetingId;
        }

        public String getMeetingPassword() {
            return meetingPassword == null ? "" : meetingPassword;
        }

        public List<String> getMeetingRoomInfo() {
            return meetingRoomInfo;
        }

        public String getMeetingType() {
            return meetingType == null ? "" : meetingType;
        }

        public void setMeetingId(String meetingId) {
            this.meetingId = meetingId;
        }

        public void setMeetingPassword(String meetingPassword) {
            this.meetingPassword = meetingPassword;
        }

        public void setMeetingRoomInfo(List<String> meetingRoomInfo) {
            this.meetingRoomInfo = meetingRoomInfo;
        }

        public void setMeetingType(String meetingType) {
            this.meetingType = meetingType;
        }
    }

    /**
     * Same fields and null-to-"" getters as the list reply's MeetingRoomInfoBean, with bookId as a
     * String, but a distinct class.
     */
    @Keep
    public static class MeetingRoomInfoBean implements Serializable {
        private String address;
        private String bookId;
        private String meetingRoom;
        private String roomType;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getBookId() {
            return bookId == null ? "" : bookId;
        }

        public String getMeetingRoom() {
            return meetingRoom == null ? "" : meetingRoom;
        }

        public String getRoomType() {
            return roomType == null ? "" : roomType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setMeetingRoom(String meetingRoom) {
            this.meetingRoom = meetingRoom;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }

    /**
     * One invited member. Every String getter gives "" for null, so a member with no photo yields
     * "" from getPhotoUrl.
     */
    @Keep
    public static class InviteMemberBean implements Serializable {
        private int participationStatus;
        private String photoUrl;
        private String userId;
        private String userName;

        /**
         * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
         * empty constructor keeps new InviteMemberBean() available; its fields start as null or 0.
         */
        public InviteMemberBean() {
        }

        /**
         * The argument order is userId, userName, participationStatus, photoUrl, which differs
         * from the field order above; for example, new InviteMemberBean("u1", "n1", 1, null) sets
         * userId to "u1" and userName to "n1".
         */
        public InviteMemberBean(String userId, String userName, int participationStatus, String photoUrl) {
            this.userId = userId;
            this.userName = userName;
            this.participationStatus = participationStatus;
            this.photoUrl = photoUrl;
        }

        public int getParticipationStatus() {
            return participationStatus;
        }

        public String getPhotoUrl() {
            return photoUrl == null ? "" : photoUrl;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setParticipationStatus(int participationStatus) {
            this.participationStatus = participationStatus;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
