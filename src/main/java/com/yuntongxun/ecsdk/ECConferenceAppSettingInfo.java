/*
 * Conference settings of the application.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceAppSettingInfo implements java.io.Serializable {

    private int maxMember;
    private int isShowRecord;
    private int isShowPlace;
    private int isShowConfRoom;
    private int allowCallPhone;

    public int getMaxMember() {
        return maxMember;
    }

    public int getIsShowRecord() {
        return isShowRecord;
    }

    public int getIsShowPlace() {
        return isShowPlace;
    }

    public int getIsShowConfRoom() {
        return isShowConfRoom;
    }

    public int getAllowCallPhone() {
        return allowCallPhone;
    }
}
