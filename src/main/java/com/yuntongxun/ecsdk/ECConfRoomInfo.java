/*
 * Holds a conference room's descriptive data (type, city, position, user and member ids, id type,
 * name, capacity, photo url) and moves it between processes as a Parcelable. writeToParcel emits
 * ints and strings in a fixed order: type, city, position, user id, member id, id type, name,
 * capacity, photo url. The Parcel constructor reads them back in that order with matching readInt and
 * readString calls. toString gives a one-line dump for logging.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @comment 会议室信息
 */
public class ECConfRoomInfo implements Parcelable{
    /**
     * 会议室类型
     */
    private int confRoomType;
    /**
     * 会议室城市
     */
    private String city;
    /**
     * 会议室位置信息
     */
    private String position;
    /**
     * 用户id
     */
    private String deviceUserId;
    /**
     * 成员id
     */
    private String memberId;
    /**
     * id类型
     */
    private int idType;
    /**
     * 会议室名称
     */
    private String confRoomName;

    /**
     * 会议室容量
     */
    private int capacity;

    /**
     * 照片url
     */
    private String photoUrl;


    /**
     * Leaves the int fields at 0 and the strings null until the setters run.
     */
    public ECConfRoomInfo() {

    }

    /**
     * Each read must use the same primitive type and position as its write, since reading an int
     * where a string was written misreads the parcel bytes. Capacity is read after the room
     * name, and the photo url is read last.
     */
    public ECConfRoomInfo(Parcel source) {
        confRoomType = source.readInt();
        city = source.readString();
        position = source.readString();
        deviceUserId = source.readString();
        memberId = source.readString();
        idType = source.readInt();
        confRoomName = source.readString();
        capacity = source.readInt();
        photoUrl = source.readString();
    }

    /**
     * 获取会议室类型
     * @return
     */
    public int getConfRoomType() {
        return confRoomType;
    }

    /**
     * 设置会议室类型
     * @param confRoomType
     */
    public void setConfRoomType(int confRoomType) {
        this.confRoomType = confRoomType;
    }

    /**
     * 返回会议室所在地
     * @return
     */
    public String getCity() {
        return city;
    }

    /**
     * 设置会议室城市
     * @param city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 返回会议室位置信息
     * @return
     */
    public String getPosition() {
        return position;
    }

    /**
     * 设置会议室位置信息
     * @param position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 返回用户id
     * @return
     */
    public String getDeviceUserId() {
        return deviceUserId;
    }

    /**
     * 设置用户id
     * @param deviceUserId
     */
    public void setDeviceUserId(String deviceUserId) {
        this.deviceUserId = deviceUserId;
    }

    /**
     * 返回会议室名称
     * @return
     */
    public String getConfRoomName() {
        return confRoomName;
    }

    /**
     * 设置会议室名称
     * @param confRoomName
     */
    public void setConfRoomName(String confRoomName) {
        this.confRoomName = confRoomName;
    }

    /**
     * 获取会议室容量
     * @return
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * 设置会议室容量
     * @param capacity
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * 返回会议室照片url
     * @return
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * 设置照片url
     *
     * @param photoUrl
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * 返回成员id
     * @return
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * 设置成员id
     * @param memberId
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * 返回id类型
     * @return
     */
    public int getIdType() {
        return idType;
    }

    /**
     * 设置id类型
     * @param idType
     */
    public void setIdType(int idType) {
        this.idType = idType;
    }

    /**
     * Lists the fields in declaration order up to the room name. Capacity and photo url are not
     * included in the text.
     */
    @Override
    public String toString() {
        return "ECConfRoomInfo{" +
                "confRoomType=" + confRoomType +
                ", city='" + city + '\'' +
                ", position='" + position + '\'' +
                ", deviceUserId='" + deviceUserId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", idType=" + idType +
                ", confRoomName='" + confRoomName + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel carries only ints and strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int fields confRoomType, idType and capacity sit at positions one, six and eight,
        // matching the readInt calls in the constructor.
        parcel.writeInt(confRoomType);
        parcel.writeString(city);
        parcel.writeString(position);
        parcel.writeString(deviceUserId);
        parcel.writeString(memberId);
        parcel.writeInt(idType);
        parcel.writeString(confRoomName);
        parcel.writeInt(capacity);
        parcel.writeString(photoUrl);
    }


    /**
     * CREATOR is the static field Android resolves by name when unparceling. newArray lets Parcel
     * allocate typed arrays of this class.
     */
    public static final Creator<ECConfRoomInfo> CREATOR = new Creator<ECConfRoomInfo>() {

        @Override
        public ECConfRoomInfo createFromParcel(Parcel parcel) {
            return new ECConfRoomInfo(parcel);
        }

        @Override
        public ECConfRoomInfo[] newArray(int i) {
            return new ECConfRoomInfo[i];
        }
    } ;
}
