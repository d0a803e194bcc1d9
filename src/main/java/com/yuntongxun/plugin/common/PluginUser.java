/*
 * The signed-in user as the plugins see it: identity, app key and token, phone, company and the
 * meeting limits. Login fills one (RXClientInfo.initPluginUser) and hands it to AppMgr, which keeps
 * it as the current user.
 */
package com.yuntongxun.plugin.common;

import com.yuntongxun.ecsdk.ECInitParams;

import java.io.Serializable;

public class PluginUser implements Serializable {
    private String userId;
    private String userName;
    private String appKey;
    private String appToken;
    private String password;
    private String userPhone;
    private int phoneMeetingNum;
    private int videoMeetingNum;
    private int voiceMeetingNum;
    private String fmpasswd;
    private ECInitParams.LoginAuthType loginAuthType;
    private String url;
    private String authtag;
    private String passMd5;
    private boolean outer;
    private String oaAccount;
    private String compId;
    private String loginTokenMd5;
    private String staffno;
    private String userEmail;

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

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getPhoneMeetingNum() {
        return phoneMeetingNum;
    }

    public void setPhoneMeetingNum(int phoneMeetingNum) {
        this.phoneMeetingNum = phoneMeetingNum;
    }

    public int getVideoMeetingNum() {
        return videoMeetingNum;
    }

    public void setVideoMeetingNum(int videoMeetingNum) {
        this.videoMeetingNum = videoMeetingNum;
    }

    public int getVoiceMeetingNum() {
        return voiceMeetingNum;
    }

    public void setVoiceMeetingNum(int voiceMeetingNum) {
        this.voiceMeetingNum = voiceMeetingNum;
    }

    public String getFmpasswd() {
        return fmpasswd;
    }

    public void setFmpasswd(String fmpasswd) {
        this.fmpasswd = fmpasswd;
    }

    public ECInitParams.LoginAuthType getLoginAuthType() {
        return loginAuthType;
    }

    public void setLoginAuthType(ECInitParams.LoginAuthType loginAuthType) {
        this.loginAuthType = loginAuthType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthtag() {
        return authtag;
    }

    public void setAuthtag(String authtag) {
        this.authtag = authtag;
    }

    public String getPassMd5() {
        return passMd5;
    }

    public void setPassMd5(String passMd5) {
        this.passMd5 = passMd5;
    }

    public boolean isOuter() {
        return outer;
    }

    public void setOuter(boolean outer) {
        this.outer = outer;
    }

    public String getOaAccount() {
        return oaAccount;
    }

    public void setOaAccount(String oaAccount) {
        this.oaAccount = oaAccount;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getLoginTokenMd5() {
        return loginTokenMd5;
    }

    public void setLoginTokenMd5(String loginTokenMd5) {
        this.loginTokenMd5 = loginTokenMd5;
    }

    public String getStaffno() {
        return staffno;
    }

    public void setStaffno(String staffno) {
        this.staffno = staffno;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * What the user may do in live streaming: watch and chat (USER), host live rooms (VIP), or
     * help a host run a room (ASSISTANT).
     */
    public enum LiveUserCategory {
        USER, VIP, ASSISTANT
    }

    private LiveUserCategory liveUserCategory = LiveUserCategory.USER;

    public LiveUserCategory getLiveUserCategory() {
        return liveUserCategory;
    }

    public void setLiveUserCategory(LiveUserCategory liveUserCategory) {
        this.liveUserCategory = liveUserCategory == null ? LiveUserCategory.USER : liveUserCategory;
    }
}
