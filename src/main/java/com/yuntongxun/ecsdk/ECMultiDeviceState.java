/*
 * One device of an account that is online at the same time as this one.
 */
package com.yuntongxun.ecsdk;

public class ECMultiDeviceState implements java.io.Serializable {

    private ECDeviceType deviceType;
    private boolean isOnline;
    private boolean online;

    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(ECDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isOnline() {
        return online;
    }
}
