/*
 * A profile that a conference notification carries: the account it belongs to and its name.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceProfile implements java.io.Serializable {

    private String userId;
    private String userName;
    private String companyUserId;
    private String nickName;
    private String email;
    private String mobile;
    private String photoUrl;
    private String updateAt;
    private int gender;
    private int userType;
    private int firstLogin;

    public String getCompanyUserId() { return companyUserId; }
    public void setCompanyUserId(String companyUserId) { this.companyUserId = companyUserId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getPhotoUrl() { return photoUrl; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public String getUpdateAt() { return updateAt; }
    public void setUpdateAt(String updateAt) { this.updateAt = updateAt; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public int getFirstLogin() { return firstLogin; }
    public void setFirstLogin(int firstLogin) { this.firstLogin = firstLogin; }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
