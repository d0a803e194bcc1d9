/*
 * Represents one conference in a list, extending ECConferenceInfo with display data: item type,
 * style, visibility, countdown, end date, state, time bucket, creator and members. It implements
 * ConferenceItem2 through getItemType. It implements Parcelable by writing the parent's data
 * first, then its own fields and many inherited values read through the parent's getters; the
 * Parcel constructor restores them through the parent's setters in exactly the same sequence. The
 * member list is created lazily and, like confRoomMasterId, is not part of the parcel.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.core.ConferenceItem2;

public class NetConference extends ECConferenceInfo implements ConferenceItem2, Parcelable, Comparator {


    public static final int CONF_SORT = 0;
    public static final int START_CONF = 0x01;// 已开始
    public static final int NO_START_CONF = 0x02;// 未开始
    public static final int OVER_CONF = 0x03;//已结束
    public static final int CANCEL_CONF = 0x04; // 已取消
    public static final int HISTORY_CONF = 0x05;//历史记录会议
    public static final int DEFAULT_CONF = 0x06;//默认会议

    /**
     * Time-bucket codes start at 0x10, so they never coincide with the state codes 0x01 to 0x06
     * above.
     */
    public static final int TODAY = 0x10;// 今天
    public static final int YESDAY = 0x11;//昨天
    public static final int WEEK = 0x12;//一周记录
    public static final int OTHER = 0x13;//其他记录


    /**
     * Stays -1 until setDefaultItemType runs or a Parcel supplies a value; getItemType reports it
     * as is.
     */
    private int itemType = -1;// 记录会议的类型
    //也就是会议的样式属性
    private int conferenceType;

    //描述会议是否显示
    private boolean isShow;
    //会议开始的倒计时间
    private long countdown;
    private long endDate;

    private int detailType;  //记录会议处于的状态
    private int timeType;    //记录会议处于的时间段

    private String creatorName;   //创建者名称
    private String creatorId;     //创建者ID
    /**
     * Public and read or written directly; writeToParcel leaves it out, so an instance rebuilt
     * from a Parcel has it null.
     */
    public String confRoomMasterId;

    private List<YHCConfMember> YHCConfMembers;

    public final String getCreatorId() {
        return creatorId;
    }

    public final String getCreatorName() {
        return creatorName;
    }

    public final int getDetailType() {
        return detailType;
    }

    public final void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public final void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public final void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public final void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Stores DEFAULT_CONF whatever value is passed in.
     */
    public final void setDefaultItemType(int itemType) {
        this.itemType = DEFAULT_CONF;
    }

    @Override
    public final int getItemType() {
        return itemType;
    }

    public NetConference(Parcel in) {
        // super(in) must consume exactly what super.writeToParcel produced, or every read below
        // lands on the wrong bytes.
        super(in);
        conferenceType = in.readInt();
        isShow = in.readByte() != 0;
        itemType = in.readInt();
        countdown = in.readLong();
        endDate = in.readLong();
        creatorName = in.readString();
        // From here the parent's values are restored through its setters, in the same order
        // writeToParcel fetches them through its getters.
        setConfName(in.readString());
        setConferenceId(in.readString());
        setCreateTime(in.readString());
        setReserveStartTime(in.readString());
        setUpdateTime(in.readString());
        setDuration(in.readLong());
        // writeToParcel writes endDate twice, so this second read keeps the later reads aligned;
        // it stores the same value again.
        endDate = in.readLong();
        setReserveEnable(in.readInt());
        creatorId = in.readString();
        setStartTime(in.readString());
        setEndTime(in.readString());
        timeType = in.readInt();
        detailType = in.readInt();
        setMemberCount(in.readInt());
        setJoinState(in.readInt());
        setConfTopic(in.readString());
        setConfRoomType(in.readInt());
        setAllowCallOut(in.readInt());
        // Matches writeParcelable in writeToParcel; the ECConfRoomInfo class loader is passed so
        // the room info class can be resolved.
        setRoomInfo(in.readParcelable(ECConfRoomInfo.class.getClassLoader()));
    }

    public NetConference() {
    }

    public static final Creator<NetConference> CREATOR = new Creator<NetConference>() {
        @Override
        public NetConference createFromParcel(Parcel in) {
            return new NetConference(in);
        }

        @Override
        public NetConference[] newArray(int size) {
            return new NetConference[size];
        }
    };

    public final List<YHCConfMember> getConfMembers() {
        // Created on first access, so callers always get a list they can add to; after unparceling
        // this yields a fresh empty list, because members are not written.
        if (YHCConfMembers == null) {
            YHCConfMembers = new ArrayList<>();
        }
        return YHCConfMembers;
    }

    public final void setConfMembers(List<YHCConfMember> list) {
        this.YHCConfMembers = list;
    }

    /**
     * Override this method to return the result of comparing {@code lhs} with
     * {@code rhs}.
     *
     * @param lhs An Object to compare with {@code rhs}
     * @param rhs An Object to compare with {@code lhs}
     * @return always 0
     * @throws ClassCastException if objects are not of the correct type.
     */
    @Override
    public final int compare(Object lhs, Object rhs) {
        NetConference left = (NetConference) lhs;
        NetConference right = (NetConference) rhs;
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Parent data goes first so that super(in) in the Parcel constructor reads it first.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(conferenceType);
        parcel.writeByte((byte) (isShow ? 1 : 0));
        parcel.writeInt(itemType);
        parcel.writeLong(countdown);
        parcel.writeLong(endDate);
        parcel.writeString(creatorName);
        parcel.writeString(getConfName());
        parcel.writeString(getConferenceId());
        parcel.writeString(getCreateTime());
        parcel.writeString(getReserveStartTime());
        parcel.writeString(getUpdateTime());
        parcel.writeLong(getDuration());
        parcel.writeLong(endDate);
        parcel.writeInt(getReserveEnable());
        parcel.writeString(creatorId);
        parcel.writeString(getStartTime());
        parcel.writeString(getEndTime());
        parcel.writeInt(timeType);
        parcel.writeInt(detailType);
        parcel.writeInt(getMemberCount());
        parcel.writeInt(getJoinState());
        parcel.writeString(getConfTopic());
        parcel.writeInt(getConfRoomType());
        parcel.writeInt(getAllowCallOut());
        parcel.writeParcelable(getRoomInfo(), flags);
    }
}
