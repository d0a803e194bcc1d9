/*
 * Serializable row model for a calendar list, holding one schedule's times, names, meeting and
 * room details, colours and optional nested rows. Most string getters turn null into an empty
 * string, but getTitle, getAddress and getDateFormat can return null. copy() makes a partial clone
 * of the timing and identity fields. getChildList creates its list on first use.
 */
package com.yuntongxun.plugin.im.ui.calendar.bean;

import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YtxCalenderRecycleViewBean implements Serializable {

    /**
     * Untyped slot filled only by setObject with a raw List; readers of getObject must cast it.
     */
    private Object mObject;

    /**
     * Nested rows; null until setChildList or getChildList runs.
     */
    private List<YtxCalenderRecycleViewBean> childList;
    private int duration;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //地址
    private String address;
    //是否撤销会议标致
    private boolean isCancel;
    //标题
    private String title;
    private String scheduleName;
    //描述
    private String scheduleDescribe;

    private List<CalendarListResponseV2.MeetingRoomDetailBean> meetingRoomDetail;

    private CalendarListResponseV2.MeetingRoomInfoBean meetingRoomInfo;

    private int participationStatus;
    private String meetingId;


    /**
     * Kept apart from startTime and endTime, with their own empty-string getters; copy() carries
     * both pairs.
     */
    private String dealSingleDayStartTime;
    private String dealSingDayEndTime;
    private CalendarListResponseV2.MeetingInfoBean meetingInfo;
    private int meetingStatus;
    private int scheduleType;

    private int id;

    private String dateFormat;

    /**
     * Colour ints as set by callers; copy() leaves them 0.
     */
    private int shcemeColor;
    private int shcemebgColor;

    private CalendarListResponseV2.AddressOfSchedule addressOfSchedule;

    /**
     * Set by setIsCrossDay, read by isCrossDay and kept by copy().
     */
    private boolean isCrossDay;

    private boolean isShow = true;

    /** Whether the row is listed in the three-day view's popup; every row is, unless hidden. */
    public boolean isShow() {
        return isShow;
    }

    public boolean isCrossDay() {
        return isCrossDay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressOfSchedule(CalendarListResponseV2.AddressOfSchedule addressOfSchedule) {
        this.addressOfSchedule = addressOfSchedule;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getChildList; a null
     * argument is replaced by a new empty list on the next get.
     */
    public void setChildList(ArrayList<YtxCalenderRecycleViewBean> childList) {
        this.childList = childList;
    }

    public void setIsCrossDay(boolean crossDay) {
        isCrossDay = crossDay;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDealSingDayEndTime(String dealSingDayEndTime) {
        this.dealSingDayEndTime = dealSingDayEndTime;
    }

    public void setDealSingleDayStartTime(String dealSingleDayStartTime) {
        this.dealSingleDayStartTime = dealSingleDayStartTime;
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

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingInfo(CalendarListResponseV2.MeetingInfoBean meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public void setMeetingRoomInfo(CalendarListResponseV2.MeetingRoomInfoBean meetingRoomInfo) {
        this.meetingRoomInfo = meetingRoomInfo;
    }

    public void setMeetingStatus(int meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    /**
     * Despite the parameter name, this fills mObject, not the meetingRoomDetail field; any list
     * type is accepted.
     */
    public void setObject(List meetingRoomDetail) {
        this.mObject = meetingRoomDetail;
    }

    public void setParticipationStatus(int participationStatus) {
        this.participationStatus = participationStatus;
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

    public void setShcemeColor(int shcemeColor) {
        this.shcemeColor = shcemeColor;
    }

    public void setShcemebgColor(int shcemebgColor) {
        this.shcemebgColor = shcemebgColor;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Copies only the cancel flag, schedule name, date format, start and end times, single-day
     * times, id, duration, meeting id, cross-day flag, meeting status and schedule type. Address,
     * title, description, meeting and room info, colours, participation status, children and
     * mObject stay at their defaults. Strings go through getters, so a null startTime becomes ""
     * in the copy, while dateFormat is copied as is and may stay null.
     */
    public YtxCalenderRecycleViewBean copy() {
        YtxCalenderRecycleViewBean copy = new YtxCalenderRecycleViewBean();
        copy.isCancel = isCancel;
        copy.scheduleName = getScheduleName();
        copy.dateFormat = this.dateFormat;
        copy.endTime = getEndTime();
        copy.dealSingleDayStartTime = getDealSingleDayStartTime();
        copy.dealSingDayEndTime = getDealSingDayEndTime();
        copy.startTime = getStartTime();
        copy.id = this.id;
        copy.duration = this.duration;
        copy.meetingId = getMeetingId();
        copy.isCrossDay = this.isCrossDay;
        copy.meetingStatus = this.meetingStatus;
        copy.scheduleType = this.scheduleType;
        return copy;
    }

    public String getAddress() {
        return address;
    }

    public CalendarListResponseV2.AddressOfSchedule getAddressOfSchedule() {
        return addressOfSchedule;
    }

    /**
     * Lazily creates and keeps an empty ArrayList, so the result is never null and items added to
     * it stay in this bean.
     */
    public List<YtxCalenderRecycleViewBean> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Like the other null-to-empty getters, lets callers compare or concatenate without a null
     * check.
     */
    public String getDealSingDayEndTime() {
        return dealSingDayEndTime == null ? "" : dealSingDayEndTime;
    }

    public String getDealSingleDayStartTime() {
        return dealSingleDayStartTime == null ? "" : dealSingleDayStartTime;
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

    public String getMeetingId() {
        return meetingId == null ? "" : meetingId;
    }

    public CalendarListResponseV2.MeetingInfoBean getMeetingInfo() {
        return meetingInfo;
    }

    public CalendarListResponseV2.MeetingRoomInfoBean getMeetingRoomInfo() {
        return meetingRoomInfo;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public Object getObject() {
        return mObject;
    }

    public int getParticipationStatus() {
        return participationStatus;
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

    public int getShcemeColor() {
        return shcemeColor;
    }

    public int getShcemebgColor() {
        return shcemebgColor;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    /**
     * May return null, unlike the schedule name and time getters.
     */
    public String getTitle() {
        return title;
    }
}
