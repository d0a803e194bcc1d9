/*
 * Display data of this side of a call: nickname and phone number.
 */
package com.yuntongxun.ecsdk;

public class VoIPCallUserInfo implements java.io.Serializable {

    private String nickName;
    private String phoneNumber;
    private String sipPre;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSipPre() {
        return sipPre;
    }
}
