/*
 * Carries profile fields for a user update: account, mobile number, nickname, signature, photo
 * content and type, background content, sex and user name. The three constructors fill different
 * subsets. The parameter named userName feeds the mobilenum field, while the userName field itself
 * is set only through setUserName. Every getter except getSex turns null into an empty string.
 */
package com.yuntongxun.plugin.login.net.model;

public class SetUserInfo {

    /**
     * Seven-argument form: userIcon goes to photo_content and userIconType to photo_type.
     * background_content is the only field it adds over the six-argument form, and sex and
     * userName stay null.
     */
    public SetUserInfo(String account, String userName, String nickName, String signature, String userIcon, String userIconType, String background_content) {
        this.account = account;
        this.mobilenum = userName;
        this.nickname = nickName;
        this.signature = signature;
        this.photo_content = userIcon;
        this.photo_type = userIconType;
        this.background_content = background_content;
    }

    /**
     * Five-argument form with a different parameter order: mobilenum comes fourth and there is no
     * photo content. photo_content, background_content, sex and userName stay null.
     */
    public SetUserInfo(String account, String nickname, String signature, String mobilenum, String photo_type) {
        this.account = account;
        this.nickname = nickname;
        this.signature = signature;
        this.mobilenum = mobilenum;
        this.photo_type = photo_type;
    }

    /**
     * Six-argument form, same order as the seven-argument one without background_content.
     */
    public SetUserInfo(String account, String userName, String nickName, String signature, String userIcon, String userIconType) {
        this.account = account;
        this.mobilenum = userName;
        this.nickname = nickName;
        this.signature = signature;
        this.photo_content = userIcon;
        this.photo_type = userIconType;
    }


    /**
     * account : string
     * background_content : string
     * mobilenum : string
     * nickname : string
     * photo_content : string
     * photo_type : string
     * sex : string
     * signature : string
     * userName : string
     */
    String account;
    /**
     * These fields, like account, have package access, so classes in this package can read them
     * directly and get null where the getters would return "".
     */
    String background_content;
    String mobilenum;
    String nickname;
    String photo_content;
    String photo_type;
    String sex;
    String signature;
    String userName;

    public String getAccount() {
        return account==null?"":account;
    }

    public String getBackground_content() {
        return background_content==null?"":background_content;
    }

    public String getMobilenum() {
        return mobilenum==null?"":mobilenum;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public String getPhoto_content() {
        return photo_content==null?"":photo_content;
    }

    public String getPhoto_type() {
        return photo_type==null?"":photo_type;
    }

    /**
     * Unlike the other getters, returns null when sex was never set.
     */
    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature==null?"":signature;
    }

    /**
     * Returns an empty string unless setUserName was called, since no constructor sets this field.
     */
    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBackground_content(String background_content) {
        this.background_content = background_content;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto_content(String photo_content) {
        this.photo_content = photo_content;
    }

    public void setPhoto_type(String photo_type) {
        this.photo_type = photo_type;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
