/*
 * Parcelable description of a conference to create or join: name, group, duration, room, topics,
 * file IDs, members and start options. Callers fill it through setters. getDuration and
 * getMaxMember fall back to the global ConferenceManager setting when the stored value is unset,
 * while writeToParcel always stores the raw values. The Parcel constructor and writeToParcel share
 * one fixed field order. enterDirectly and confType are not in that order, so after a round trip
 * they return to true and CONF_NORMAL.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;

import java.util.List;

import app.core.ConferenceConstants;
import app.core.ConferenceManager;

public class YHCConfInfo implements Parcelable {


    private String confName;
    private String groupId;
    /**
     * -1 means unset; getDuration then substitutes the configured default.
     */
    private int duration = -1;
    @Deprecated
    private String meetingNo;
    private String conferenceId;

    /**
     * 是否进入就开启语音
     */
    private boolean openVoice = true;

    private boolean openVideo = true;


    /**
     * 设置会议成员
     */
    private List<YHCConfMember> memberList;


    private boolean putHandsSpeaking;


    /**
     * 是否需要直接进入
     */
    private boolean enterDirectly = true;
    //会议类型
    private CONF_TYPE confType = CONF_TYPE.CONF_NORMAL;

    //预约会议开始时间
    private long reserStartTime = -1L;

    private String confRoomId;
    /**
     * Stays -1 until setConfRoomTypeToThree is called; the value is parceled as is.
     */
    private int confRoomType = -1;

    private List<String> confTopics;
    private List<String> confFileIds;

    private String oldConfId;




    /**
     * Zero by default, which getMaxMember treats as unset.
     */
    private int maxMember;


    /**
     * Reads in the same order writeToParcel writes, starting with reserStartTime; the booleans are
     * single bytes where any nonzero value means true.
     */
    public YHCConfInfo(Parcel in) {
        reserStartTime = in.readLong();
        confName = in.readString();
        groupId = in.readString();
        duration = in.readInt();
        meetingNo = in.readString();
        conferenceId = in.readString();
        confRoomId = in.readString();
        confTopics = in.createStringArrayList();
        confFileIds = in.createStringArrayList();
        oldConfId = in.readString();
        openVoice = in.readByte() != 0;
        openVideo = in.readByte() != 0;
        memberList = in.createTypedArrayList(YHCConfMember.CREATOR);
        putHandsSpeaking = in.readByte() != 0;
        confRoomType = in.readInt();
        maxMember = in.readInt();
    }

    public YHCConfInfo() {
    }

    public void setReserStartTime(long reserStartTime) {
        this.reserStartTime = reserStartTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setOpenVoice(boolean openVoice) {
        this.openVoice = openVoice;
    }

    public void setOpenVideo(boolean openVideo) {
        this.openVideo = openVideo;
    }

    public void setPutHandsSpeaking(boolean putHandsSpeaking) {
        this.putHandsSpeaking = putHandsSpeaking;
    }


    public void setConfType(CONF_TYPE confType) {
        this.confType = confType;
    }

    public void setMemberList(List<YHCConfMember> memberList) {
        this.memberList = memberList;
    }

    public void setOldConfId(String oldConfId) {
        this.oldConfId = oldConfId;
    }


    /**
     * enterDirectly can only move from true to false here; nothing in this class turns it back on.
     */
    public void disableEnterDirectly() {
        this.enterDirectly = false;
    }

    public void setMaxMember(int maxMember) {
        this.maxMember = maxMember;
    }


    /**
     * The fallback applies only when maxMember is below 1 and conference rooms are not in use, and
     * only if the global setting exists and reports a positive limit. For example, maxMember 0
     * with a setting of 50 returns 50, maxMember 0 with USE_CONF_ROOM true returns 0, and
     * maxMember 8 always returns 8.
     */
    public int getMaxMember() {
        if (maxMember < 1 && !ConferenceConstants.USE_CONF_ROOM) {
            if (ConferenceManager.getInstance().setting != null && ConferenceManager.getInstance().setting.getMaxMember() > 0) {
                return ConferenceManager.getInstance().setting.getMaxMember();
            }
        }

        return maxMember;
    }

    public List<String> getConfFileIds() {
        return confFileIds;
    }

    public String getConfName() {
        return confName;
    }

    public String getConfRoomId() {
        return confRoomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getConfRoomType() {
        return confRoomType;
    }

    public List<String> getConfTopics() {
        return confTopics;
    }

    public CONF_TYPE getConfType() {
        return confType;
    }

    /**
     * Only the exact value -1 triggers the fallback. Duration -1 with a setting of 60 returns 60,
     * but duration 0 or -5 is returned unchanged, as is -1 when no positive setting exists.
     */
    public int getDuration() {
        if (duration == -1) {
            if (ConferenceManager.getInstance().setting != null && ConferenceManager.getInstance().setting.getDuration() > 0) {
                return ConferenceManager.getInstance().setting.getDuration();
            }
        }
        return duration;
    }

    public String getGroupId() {
        return groupId;
    }


    public List<YHCConfMember> getMemberList() {
        return memberList;
    }

    public String getOldConfId() {
        return oldConfId;
    }

    public long getReserStartTime() {
        return reserStartTime;
    }

    public boolean isEnterDirectly() {
        return enterDirectly;
    }

    public boolean isOpenVideo() {
        return openVideo;
    }

    public boolean isOpenVoice() {
        return openVoice;
    }

    public boolean isPutHandsSpeaking() {
        return putHandsSpeaking;
    }

    public void setConfFileIds(List<String> confFileIds) {
        this.confFileIds = confFileIds;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public void setConfRoomTypeToThree() {
        confRoomType = 3;
    }

    public void setConfTopics(List<String> confTopics) {
        this.confTopics = confTopics;
    }


    /**
     * Writes duration and maxMember raw rather than their getters' fallbacks, so the reading side
     * applies its own setting.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(reserStartTime);
        dest.writeString(confName);
        dest.writeString(groupId);
        dest.writeInt(duration);
        dest.writeString(meetingNo);
        dest.writeString(conferenceId);
        dest.writeString(confRoomId);
        dest.writeStringList(confTopics);
        dest.writeStringList(confFileIds);
        dest.writeString(oldConfId);
        dest.writeByte((byte) (openVoice ? 1 : 0));
        dest.writeByte((byte) (openVideo ? 1 : 0));
        // A null memberList is written as -1 and reads back as null; each member is written
        // through YHCConfMember.writeToParcel.
        dest.writeTypedList(memberList);
        dest.writeByte((byte) (putHandsSpeaking ? 1 : 0));
        dest.writeInt(confRoomType);
        dest.writeInt(maxMember);
    }

    public static final Creator<YHCConfInfo> CREATOR = new Creator<YHCConfInfo>() {
        @Override
        public YHCConfInfo createFromParcel(Parcel in) {
            return new YHCConfInfo(in);
        }

        @Override
        public YHCConfInfo[] newArray(int size) {
            return new YHCConfInfo[size];
        }
    };
}
