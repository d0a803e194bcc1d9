/*
 * Wraps a status code and a list of ECConferenceRoomInfo entries as one Parcelable result.
 * writeToParcel stores the code and then the list with writeTypedList. The Parcel constructor
 * reads them in that order and rebuilds each entry through ECConferenceRoomInfo.CREATOR.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ECConferenCeRoomInfoNew implements Parcelable {
    /**
     * 请求结果码
     */
    private String statusCode;
    private List<ECConferenceRoomInfo> confRooms;

    public ECConferenCeRoomInfoNew() {

    }

    public ECConferenCeRoomInfoNew(Parcel source) {
        statusCode = source.readString();
        // createTypedArrayList returns a new ArrayList, or null when a null list was written,
        // because writeTypedList marks a null list with a length of -1.
        confRooms = source.createTypedArrayList(ECConferenceRoomInfo.CREATOR);
    }

    /**
     * 返回状态码
     * @return
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * 设置状态码
     * @param statusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 返回会议室信息列表
     * @return
     */
    public List<ECConferenceRoomInfo> getConfRooms() {
        return confRooms;
    }

    /**
     * 设置会议室信息列表
     * @param confRooms
     */
    public void setConfRooms(List<ECConferenceRoomInfo> confRooms) {
        this.confRooms = confRooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(statusCode);
        // Each element is flattened without its class name, so the reader must know the element
        // type, which the constructor supplies through ECConferenceRoomInfo.CREATOR.
        parcel.writeTypedList(confRooms);
    }

    public static final Creator<ECConferenCeRoomInfoNew> CREATOR = new Creator<ECConferenCeRoomInfoNew>() {
        @Override
        public ECConferenCeRoomInfoNew createFromParcel(Parcel source) {
            return new ECConferenCeRoomInfoNew(source);
        }

        @Override
        public ECConferenCeRoomInfoNew[] newArray(int size) {
            return new ECConferenCeRoomInfoNew[size];
        }
    };
}
