/*
 * Describes a conference abstract (id, content, type, timestamps and the participant it belongs
 * to) and serializes it through Android Parcels. The Parcel constructor reads conference id,
 * abstract id, content, type, create time, update time and member in the same order writeToParcel writes
 * them. The member is nested as an ECAccountInfo parcelable, so its own field order applies inside
 * that slot.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECConferenceEnums.ECConfAbstractType;

/**
 * @comment 会议摘要信息
 */
public class ECConfAbstract implements Parcelable{
    /**
     * The conference this abstract belongs to. It is the first value written to and read from the
     * parcel.
     */
    private String confId;
    /** 摘要ID */
    private String abstractId;
    /** 摘要内容 */
    private String abstractData;
    /**
     * 摘要类型，默认是私人摘要
     */
    private ECConfAbstractType type = ECConfAbstractType.ECConfAbstractType_Private;
    /** 摘要创建时间 */
    private String createTime;
    /** 摘要更新时间 */
    private String updateTime;

    /** 摘要所属的与会人员 */
    private ECAccountInfo member;

    public ECConfAbstract() {

    }


    /**
     * The member is read with ECAccountInfo's class loader so that readParcelable can locate its
     * CREATOR. Reordering any read here without the matching change in writeToParcel misaligns
     * every later field.
     */
    public ECConfAbstract(Parcel source) {
        confId = source.readString();
        abstractId = source.readString();
        abstractData = source.readString();
        int typeIndex = source.readInt();
        type = typeIndex == -1 ? null : ECConfAbstractType.values()[typeIndex];
        createTime = source.readString();
        updateTime = source.readString();
        member = source.readParcelable(ECAccountInfo.class.getClassLoader());
    }

    /**
     * 返回会议ID
     * @return
     */
    public String getConfId() {
        return confId;
    }

    /**
     * 设置会议id
     * @param confId
     */
    public void setConfId(String confId) {
        this.confId = confId;
    }

    /**
     * 返回摘要id
     * @return
     */
    public String getAbstractId() {
        return abstractId;
    }

    /**
     * 设置摘要id
     * @param abstractId
     */
    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    /** 设置摘要内容
     * @param abstractData
     */
    public void setAbstractData(String abstractData) {
        this.abstractData = abstractData;
    }

    /**
     * 返回摘要内容
     * @return
     */
    public String getAbstractData() {
        return abstractData;
    }

    /**
     * 返回摘要类型
     * @return
     */
    public ECConfAbstractType getType() {
        return type;
    }

    /**
     * 摘要类型，公共/私人
     * @param type
     */
    public void setType(ECConfAbstractType type) {
        this.type = type;
    }

    /**
     * 创建时间
     * @return
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 返回更新时间
     * @return
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置更新时间
     * @param updateTime
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 摘要所属与会人员
     * @return
     */
    public ECAccountInfo getMember() {
        return member;
    }

    /**
     * 设置所属与会人员
     * @param member
     */
    public void setMember(ECAccountInfo member) {
        this.member = member;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(confId);
        parcel.writeString(abstractId);

        parcel.writeString(abstractData);
        parcel.writeInt(type == null ? -1 : type.ordinal());
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        // writeParcelable records the class name before the member's own fields, or a null marker
        // when member is null, which readParcelable in the constructor turns back into null.
        parcel.writeParcelable(member, i);
    }

    /**
     * Used by Parcel.readParcelable and typed-list reads. createFromParcel defers to the Parcel
     * constructor, and newArray sizes a plain array.
     */
    public static final Creator<ECConfAbstract> CREATOR = new Creator<ECConfAbstract>() {

        @Override
        public ECConfAbstract createFromParcel(Parcel parcel) {
            return new ECConfAbstract(parcel);
        }

        @Override
        public ECConfAbstract[] newArray(int i) {
            return new ECConfAbstract[i];
        }
    } ;
}
