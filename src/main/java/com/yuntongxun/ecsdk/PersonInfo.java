/*
 * Profile of the logged-in account that the messaging server keeps: nickname, sex, birthday, signature and version.
 */
package com.yuntongxun.ecsdk;

public class PersonInfo implements java.io.Serializable {
    public enum Sex {
        MALE, FEMALE
    }


    private String userId;
    private String nickName;
    private Sex sex;
    private String birth;
    private String sign;
    private String region;
    private String phoneNumber;
    private int version;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Sex getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    public void setSex(Sex sex) {
        this.sex = sex;
    }
}
