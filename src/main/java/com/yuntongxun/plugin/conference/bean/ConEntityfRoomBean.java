/*
 * Holds one bookable meeting room's details (identity, limits, dial-out numbers, tags, location
 * and a list of time occupations) and carries them through an Android Parcel. The Parcel
 * constructor and writeToParcel are a matched pair that handle the same fields in the same order,
 * and CREATOR calls that constructor to rebuild an instance. Nested occupations travel through
 * ConfOccupiesBean's own parcel code, so a field added on one side must be added at the same
 * position on the other.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConEntityfRoomBean implements Parcelable {

    private String confRoomId;
    private int joinState;
    private String memberId;
    private String idType;
    private String confRoomName;
    private String confRoomDesc;
    private int maxMember;
    private int maxDuration;
    private int allowCallOut;
    private int confRoomType;
    private List<String> telNum;
    private String appData;
    private List<ConfOccupiesBean> occupies;
    private int publicType;
    private List<String> publicTags;
    private String city;
    private String position;
    private String deviceUserId;
    private int capacity;
    private int sendInvitation;
    private String invalidDateTime;
    private int multiTerminal;
    /**
     * 会议室图片
     */
    private String photoUrl;
    /**
     * 会议室类型 (room type label as the room list delivers it); like photoUrl it is not carried
     * through the parcel. The reservation screen shows its type row only when it is set.
     */
    private String roomType;
    private String startTime;
    private String endTime;

    /**
     * Leaves every reference field null and every int zero until something assigns them.
     */
    public ConEntityfRoomBean() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them: a Parcel carries no field
     * names, so reading one value out of turn shifts every later read onto the wrong data. The two
     * string lists and the occupations come back null when null was written, because Android's
     * list helpers encode a null list as length -1.
     */
    public ConEntityfRoomBean(Parcel in) {
        confRoomId = in.readString();
        joinState = in.readInt();
        memberId = in.readString();
        idType = in.readString();
        confRoomName = in.readString();
        confRoomDesc = in.readString();
        maxMember = in.readInt();
        maxDuration = in.readInt();
        allowCallOut = in.readInt();
        confRoomType = in.readInt();
        telNum = in.createStringArrayList();
        appData = in.readString();
        // Each element is rebuilt by ConfOccupiesBean.CREATOR, so its layout is whatever
        // ConfOccupiesBean.writeToParcel produced; the element's cached hour and minute fields are
        // not parceled and restart at -1.
        occupies = in.createTypedArrayList(ConfOccupiesBean.CREATOR);
        publicType = in.readInt();
        publicTags = in.createStringArrayList();
        city = in.readString();
        position = in.readString();
        deviceUserId = in.readString();
        capacity = in.readInt();
        sendInvitation = in.readInt();
        invalidDateTime = in.readString();
        multiTerminal = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Rebuilds instances for the framework and for typed-list readers; newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<ConEntityfRoomBean> CREATOR = new Creator<ConEntityfRoomBean>() {
        @Override
        public ConEntityfRoomBean createFromParcel(Parcel in) {
            return new ConEntityfRoomBean(in);
        }

        @Override
        public ConEntityfRoomBean[] newArray(int size) {
            return new ConEntityfRoomBean[size];
        }
    };

    public final int getCapacity() {
        return capacity;
    }

    public final String getCity() {
        return city;
    }

    public final String getConfRoomId() {
        return confRoomId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getConfRoomName() {
        return confRoomName;
    }

    public final String getDeviceUserId() {
        return deviceUserId;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final List<ConfOccupiesBean> getOccupies() {
        return occupies;
    }

    /**
     * photoUrl is neither written nor read by the parcel code, so an instance rebuilt through
     * CREATOR has it null.
     */
    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final String getRoomType() {
        return roomType;
    }

    public final void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public final String getPosition() {
        return position;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setOccupies(List<ConfOccupiesBean> occupies) {
        this.occupies = occupies;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Write order here must equal the read order in the Parcel constructor; flags are not
     * consulted.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confRoomId);
        dest.writeInt(joinState);
        dest.writeString(memberId);
        dest.writeString(idType);
        dest.writeString(confRoomName);
        dest.writeString(confRoomDesc);
        dest.writeInt(maxMember);
        dest.writeInt(maxDuration);
        dest.writeInt(allowCallOut);
        dest.writeInt(confRoomType);
        dest.writeStringList(telNum);
        dest.writeString(appData);
        dest.writeTypedList(occupies);
        dest.writeInt(publicType);
        dest.writeStringList(publicTags);
        dest.writeString(city);
        dest.writeString(position);
        dest.writeString(deviceUserId);
        dest.writeInt(capacity);
        dest.writeInt(sendInvitation);
        dest.writeString(invalidDateTime);
        dest.writeInt(multiTerminal);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
