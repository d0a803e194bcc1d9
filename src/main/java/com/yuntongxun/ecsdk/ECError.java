/*
 * Result of an SDK request: the error code the engine reported (SUCCESS, 200, when the request
 * succeeded) and an optional message. Every listener of the SDK receives one.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECError implements Parcelable {

    /** Code of a request that succeeded. */
    public static final int SUCCESS = 200;

    public int errorCode;
    public String errorMsg;

    public ECError() {
    }

    public ECError(int errorCode) {
        this.errorCode = errorCode;
    }

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    protected ECError(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }

    public static final Creator<ECError> CREATOR = new Creator<ECError>() {
        @Override
        public ECError createFromParcel(Parcel in) {
            return new ECError(in);
        }

        @Override
        public ECError[] newArray(int size) {
            return new ECError[size];
        }
    };

    @Override
    public String toString() {
        return "ECError{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
