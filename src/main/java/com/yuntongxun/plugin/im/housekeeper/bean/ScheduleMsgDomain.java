/*
 * Holds one schedule message (creator, schedule, times, status, read and shown flags) as a
 * Parcelable bean, so it can travel in Intent extras. writeToParcel and the Parcel constructor
 * read and write the same fields in exactly the same order, and CREATOR links them for the
 * framework. InviteGroupDialogActivity parses startTime and endTime with Long.valueOf, so those
 * strings must hold plain long numbers. It treats type "1" as an invite, "4" as a reminder and "3"
 * as deleted by the creator.
 */
package com.yuntongxun.plugin.im.housekeeper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleMsgDomain implements Parcelable {
    private String msgId;// 消息ID
    private String creatorId; // 发起人ID
    private String creatorName;// 发起人名称
    private String sMsgType;
    private String scheduleId;// 日程ID
    private String scheduleName;// 日程名称
    private String type;
    /**
     * Stores an Integer status as its string form, as respondToInvite sets it.
     */
    private String participationStatus;
    private String reminderType;
    private String startTime;// 日程开始时间
    private String endTime;// 日程结束时间
    private String scheduleDescribe;// 日程描述
    private long time;
    private boolean isRead;
    /**
     * The invite dialog sets this to "2" as soon as the message is displayed.
     */
    private String isShow;
    /**
     * Whether the schedule still reminds; a stored schedule keeps its flag when a newer message
     * for it arrives.
     */
    private boolean remind;

    /**
     * The read order must mirror writeToParcel field for field. A new field has to go in at the
     * same position in both, or every later value shifts into the wrong field.
     */
    public ScheduleMsgDomain(Parcel in) {
        sMsgType = in.readString();
        type = in.readString();
        participationStatus = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        scheduleDescribe = in.readString();
        scheduleName = in.readString();
        reminderType = in.readString();
        scheduleId = in.readString();
        creatorName = in.readString();
        creatorId = in.readString();
        msgId = in.readString();
        time = in.readLong();
        // One byte carries the boolean: any nonzero value reads as true.
        isRead = in.readByte() != 0;
        isShow = in.readString();
        remind = in.readByte() != 0;
    }

    /**
     * Leaves every string null, time at 0 and isRead false until the setters run.
     */
    public ScheduleMsgDomain() {

    }

    /**
     * The Parcelable mechanism looks up this static field by name to rebuild instances and arrays.
     */
    public static final Creator<ScheduleMsgDomain> CREATOR = new Creator<ScheduleMsgDomain>() {
        @Override
        public ScheduleMsgDomain createFromParcel(Parcel in) {
            return new ScheduleMsgDomain(in);
        }

        @Override
        public ScheduleMsgDomain[] newArray(int size) {
            return new ScheduleMsgDomain[size];
        }
    };

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public String getScheduleDescribe() {
        return scheduleDescribe;
    }

    public void setScheduleDescribe(String scheduleDescribe) {
        this.scheduleDescribe = scheduleDescribe;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSMsgType() {
        return sMsgType;
    }

    public void setSMsgType(String sMsgType) {
        this.sMsgType = sMsgType;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getParticipationStatus() {
        return participationStatus;
    }

    public void setParticipationStatus(String participationStatus) {
        this.participationStatus = participationStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sMsgType);
        parcel.writeString(type);
        parcel.writeString(participationStatus);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(scheduleDescribe);
        parcel.writeString(scheduleName);
        parcel.writeString(reminderType);
        parcel.writeString(scheduleId);
        parcel.writeString(creatorName);
        parcel.writeString(creatorId);
        parcel.writeString(msgId);
        parcel.writeLong(time);
        // Encoded as 1 or 0, which the reader turns back with != 0.
        parcel.writeByte((byte) (isRead ? 1 : 0));
        parcel.writeString(isShow);
        parcel.writeByte((byte) (remind ? 1 : 0));
    }
}
