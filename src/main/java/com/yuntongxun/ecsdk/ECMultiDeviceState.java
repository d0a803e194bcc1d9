/*
 * One device of an account that is online at the same time as this one.
 */
package com.yuntongxun.ecsdk;

public class ECMultiDeviceState implements android.os.Parcelable {

    private ECDeviceType deviceType;
    private boolean online;

    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(ECDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsOnline(boolean isOnline) {
        this.online = isOnline;
    }

    public boolean isOnline() {
        return online;
    }

    public ECMultiDeviceState() {
    }

    protected ECMultiDeviceState(android.os.Parcel in) {
        deviceType = (ECDeviceType) in.readValue(getClass().getClassLoader());
        online = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(deviceType);
        dest.writeInt(online ? 1 : 0);
    }

    public static final Creator<ECMultiDeviceState> CREATOR = new Creator<ECMultiDeviceState>() {
        @Override
        public ECMultiDeviceState createFromParcel(android.os.Parcel in) {
            return new ECMultiDeviceState(in);
        }

        @Override
        public ECMultiDeviceState[] newArray(int size) {
            return new ECMultiDeviceState[size];
        }
    };
}
