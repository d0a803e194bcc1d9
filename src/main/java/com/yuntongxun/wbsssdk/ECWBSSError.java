/*
 * Parcelable carrier for a numeric code and a message. Every listener callback in
 * ECWBSSRoomManager receives one. It has no setters, so its values are fixed at construction.
 */
package com.yuntongxun.wbsssdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 错误
 */

public class ECWBSSError implements Parcelable {

    /**
     * 错误编码
     */
    private int errorCode;

    /**
     * 错误描述信息
     */
    private String errorMsg;

    public ECWBSSError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }


    @Override
    public String toString() {
        // Used for logging. The message appears in quotes, and a null message prints as null.
        return "ECWBSSError{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the message, matching the read order in the Parcel
        // constructor. The message may be null because writeString accepts null.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
    }

    public ECWBSSError(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    public static final Creator<ECWBSSError> CREATOR = new Creator<ECWBSSError>() {
        @Override
        public ECWBSSError createFromParcel(Parcel source) {
            return new ECWBSSError(source);
        }

        @Override
        public ECWBSSError[] newArray(int size) {
            return new ECWBSSError[size];
        }
    };
}
