/*
 * Models a calendar list reply as plain data objects. An outer envelope with code, msg and status
 * wraps one CalendarListBean, which holds lists of more CalendarListBean items, so one type serves
 * both as a group of entries and as a single schedule. The other nested beans carry meeting,
 * meeting room, place and week data. No method computes anything: most getters turn a null String
 * into "" and a null schedule list into a new empty list, while a few return the raw field, which
 * can be null. Every nested bean is Serializable, so the whole tree under the envelope can be
 * serialized.
 */
package com.yuntongxun.plugin.im.net.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.AlternateName;

/**
 * The fields are public and also have accessors, so code may use either, but only getMsg guards
 * against null.
 */
public class CalendarListResponseV2 implements Serializable {

    /**
     * getData returns this field as is, so it can be null; check it before reading nested
     * schedules.
     */
    @AlternateName(value = "data")
    public CalendarListBean data;
    /**
     * code and status are ints, so an instance that never set them holds 0, which can't be told
     * apart from a real 0.
     */
    public int code;
    public String msg;
    public int status;

    public int getCode() {
        return code;
    }

    public CalendarListBean getData() {
        return data;
    }

    public String getMsg() {
        // Null becomes "", so callers can show or compare the message without a null check; an
        // empty message and a missing one look the same.
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CalendarListBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One node of a schedule tree. The four List<CalendarListBean> fields hold child nodes of this
     * same class, so code that walks the data has to recurse through them. Which fields are filled
     * depends on the node's level; the rest keep their defaults of null, 0 or false.
     */
    public static class CalendarListBean implements Serializable {
        /**
         * Read and written only through getAddressOfSchedule and setAddressOfSchedule; this class
         * has no getAddress.
         */
        private AddressOfSchedule address;
        private MeetingRoomInfoBean meetingRoomInfo;
        private MeetingInfoBean meetingInfo;
        /**
         * The getters of these four lists never return null, but the fields themselves may be
         * null.
         */
        private List<CalendarListBean> singleDateSchedule;
        private List<CalendarListBean> crossDaySchedule;
        private List<CalendarListBean> scheduleList;
        private List<CalendarListBean> childList;
        /**
         * Unlike the four schedule lists, this list is returned as is by getWeekInfoRespResp, so
         * it may be null.
         */
        private List<WeekInfoRespRespBean> weekInfoRespResp;
        private boolean scheduleViewShowMoreTag;
        private boolean singleDaySchedule;
        // 日程id
        private int id;
        // 日程流水号
        private String sourceId;
        // 日程状态
        private int status;
        private String userId;
        private String createTime;
        private String updateTime;
        // 日程名称
        private String scheduleName;
        /**
         * Date label fields; like the other String fields here, their getters give "" for null.
         */
        private String chineseDay;
        private String chineseFestival;
        private String chineseMonth;
        private String westernFestival;
        /**
         * Times are kept as Strings and nothing here parses them or checks endTime against
         * startTime or duration.
         */
        private String endTime;
        private String reminder;
        private String scheduleDescribe;
        private String startTime;
        // 日程类型
        private int scheduleType;
        // 日程持续时间
        private int duration;
        // 会议状态
        private int meetingStatus;
        /**
         * An unset participationStatus or meetingStatus holds 0, the same as a real 0.
         */
        private int participationStatus;
        private String dateFormat;
        private String solarTerm;

        public AddressOfSchedule getAddressOfSchedule() {
            return address;
        }

        /**
         * When the field is null, the empty list is created anew on each call and never stored, so
         * items added to it are lost; use setChildList to keep changes. When the field is set, the
         * stored list itself is returned and changes to it show in this bean.
         */
        public List<CalendarListBean> getChildList() {
            return childList == null ? new ArrayList<>() : childList;
        }

        public String getChineseDay() {
            return chineseDay == null ? "" : chineseDay;
        }

        public String getChineseFestival() {
            return chineseFestival == null ? "" : chineseFestival;
        }

        public String getChineseMonth() {
            return chineseMonth == null ? "" : chineseMonth;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        /**
         * Same null rule as getChildList: a fresh, unstored empty list when the field is null.
         */
        public List<CalendarListBean> getCrossDaySchedule() {
            return crossDaySchedule == null ? new ArrayList<>() : crossDaySchedule;
        }

        public String getDateFormat() {
            return dateFormat == null ? "" : dateFormat;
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
         * Returned as is; null when the entry carries no meeting data, so check before calling its
         * getters.
         */
        public MeetingInfoBean getMeetingInfo() {
            return meetingInfo;
        }

        public MeetingRoomInfoBean getMeetingRoomInfo() {
            return meetingRoomInfo;
        }

        public int getMeetingStatus() {
            return meetingStatus;
        }

        public int getParticipationStatus() {
            return participationStatus;
        }

        public String getReminder() {
            return reminder == null ? "" : reminder;
        }

        public String getScheduleDescribe() {
            return scheduleDescribe == null ? "" : scheduleDescribe;
        }

        /**
         * Same null rule as getChildList.
         */
        public List<CalendarListBean> getScheduleList() {
            return scheduleList == null ? new ArrayList<>() : scheduleList;
        }

        public String getScheduleName() {
            return scheduleName == null ? "" : scheduleName;
        }

        public int getScheduleType() {
            return scheduleType;
        }

        /**
         * Same null rule as getChildList.
         */
        public List<CalendarListBean> getSingleDateSchedule() {
            return singleDateSchedule == null ? new ArrayList<>() : singleDateSchedule;
        }

        public String getSolarTerm() {
            return solarTerm == null ? "" : solarTerm;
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

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        /**
         * May return null, unlike getChildList and the other schedule-list getters.
         */
        public List<WeekInfoRespRespBean> getWeekInfoRespResp() {
            return weekInfoRespResp;
        }

        public String getWesternFestival() {
            return westernFestival == null ? "" : westernFestival;
        }

        public boolean isScheduleViewShowMoreTag() {
            return scheduleViewShowMoreTag;
        }

        public boolean isSingleDaySchedule() {
            return singleDaySchedule;
        }

        /**
         * Stores the value in the field named address.
         */
        public void setAddressOfSchedule(AddressOfSchedule address) {
            this.address = address;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show in this
         * bean.
         */
        public void setChildList(List<CalendarListBean> childList) {
            this.childList = childList;
        }

        public void setChineseDay(String chineseDay) {
            this.chineseDay = chineseDay;
        }

        public void setChineseFestival(String chineseFestival) {
            this.chineseFestival = chineseFestival;
        }

        public void setChineseMonth(String chineseMonth) {
            this.chineseMonth = chineseMonth;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCrossDaySchedule(List<CalendarListBean> crossDaySchedule) {
            this.crossDaySchedule = crossDaySchedule;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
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

        public void setMeetingStatus(int meetingStatus) {
            this.meetingStatus = meetingStatus;
        }

        public void setParticipationStatus(int participationStatus) {
            this.participationStatus = participationStatus;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }

        public void setScheduleDescribe(String scheduleDescribe) {
            this.scheduleDescribe = scheduleDescribe;
        }

        public void setScheduleList(List<CalendarListBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public void setScheduleType(int scheduleType) {
            this.scheduleType = scheduleType;
        }

        public void setScheduleViewShowMoreTag(boolean scheduleViewShowMoreTag) {
            this.scheduleViewShowMoreTag = scheduleViewShowMoreTag;
        }

        public void setSingleDateSchedule(List<CalendarListBean> singleDateSchedule) {
            this.singleDateSchedule = singleDateSchedule;
        }

        public void setSingleDaySchedule(boolean singleDaySchedule) {
            this.singleDaySchedule = singleDaySchedule;
        }

        public void setSolarTerm(String solarTerm) {
            this.solarTerm = solarTerm;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeekInfoRespResp(List<WeekInfoRespRespBean> weekInfoRespResp) {
            this.weekInfoRespResp = weekInfoRespResp;
        }

        public void setWesternFestival(String westernFestival) {
            this.westernFestival = westernFestival;
        }
    }

    /**
     * Meeting data for a calendar entry. meetingRoomInfo here is a list of plain Strings, while
     * the room records are in meetingRoomInfosDetail; both getters return the stored list, which
     * may be null.
     */
    public static class MeetingInfoBean implements Serializable {
        private String meetingId;
        private String meetingPassword;
        private List<String> meetingRoomInfo;
        private List<MeetingRoomDetailBean> meetingRoomInfosDetail;
        private String meetingType;

        /**
         * The String getters of this class give "" for null; its list getters do not.
         */
        public String getMeetingId() {
            return meetingId == null ? "" : meetingId;
        }

        public String getMeetingPassword() {
            return meetingPassword == null ? "" : meetingPassword;
        }

        public List<String> getMeetingRoomInfo() {
            return meetingRoomInfo;
        }

        public List<MeetingRoomDetailBean> getMeetingRoomInfosDetail() {
            return meetingRoomInfosDetail;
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

        public void setMeetingRoomInfosDetail(List<MeetingRoomDetailBean> meetingRoomInfosDetail) {
            this.meetingRoomInfosDetail = meetingRoomInfosDetail;
        }

        public void setMeetingType(String meetingType) {
            this.meetingType = meetingType;
        }
    }

    /**
     * Booked room for a schedule, reached through CalendarListBean.getMeetingRoomInfo. Every
     * getter maps null to "", so a room with no values yields four empty strings, never null.
     * bookId is a String here but an int in MeetingRoomDetailBean.
     */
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
     * Same shape as MeetingRoomInfoBean except that bookId is an int, so getBookId gives 0 when no
     * id was set; the two classes can't stand in for each other.
     */
    public static class MeetingRoomDetailBean implements Serializable {
        private String address;
        private int bookId;
        private String meetingRoom;
        private String roomType;

        public String getAddress() {
            return address == null ? "" : address;
        }

        public int getBookId() {
            return bookId;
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

        public void setBookId(int bookId) {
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
     * Place of a schedule. Unlike the other beans, its getters return the fields as is, so each
     * may be null. Latitude and longitude are Strings, so a caller must parse them before any
     * numeric use.
     */
    public static class AddressOfSchedule implements Serializable {
        private String address;
        private String cityName;
        private String latitude;
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getCityName() {
            return cityName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Week layout for one month. month is a boxed Integer and may be null; unboxing it, as in int
     * m = bean.getMonth(), throws NullPointerException in that case. weekInfoList may also be
     * null.
     */
    public static class WeekInfoRespRespBean implements Serializable {
        private Integer month;
        private List<WeekInfoListBean> weekInfoList;

        public Integer getMonth() {
            return month;
        }

        public List<WeekInfoListBean> getWeekInfoList() {
            return weekInfoList;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public void setWeekInfoList(List<WeekInfoListBean> weekInfoList) {
            this.weekInfoList = weekInfoList;
        }

        /**
         * One week. numOfWeek is a boxed Integer with the same unboxing risk; startDate and
         * endDate are returned as is, and nothing here checks their order.
         */
        public static class WeekInfoListBean implements Serializable {
            private String endDate;
            private Integer numOfWeek;
            private String startDate;

            public String getEndDate() {
                return endDate;
            }

            public Integer getNumOfWeek() {
                return numOfWeek;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setNumOfWeek(Integer numOfWeek) {
                this.numOfWeek = numOfWeek;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }
        }
    }
}
