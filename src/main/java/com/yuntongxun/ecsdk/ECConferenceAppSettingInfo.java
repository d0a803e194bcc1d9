/*
 * Conference settings of the application.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceAppSettingInfo implements java.io.Serializable {

    private String appId;
    private int maxMember;
    private int minMember;
    private int multiTerminal;
    private java.util.List<String> telNums;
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

    public void setMaxMember(int maxMember) {
        this.maxMember = maxMember;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getMinMember() {
        return minMember;
    }

    public void setMinMember(int minMember) {
        this.minMember = minMember;
    }

    public int getMultiTerminal() {
        return multiTerminal;
    }

    public void setMultiTerminal(int multiTerminal) {
        this.multiTerminal = multiTerminal;
    }

    public java.util.List<String> getTelNums() {
        return telNums;
    }

    public void setTelNums(java.util.List<String> telNums) {
        this.telNums = telNums;
    }
}
