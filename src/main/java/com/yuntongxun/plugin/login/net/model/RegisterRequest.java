/*
 * Builds a registration request from a phone number, password, SMS code and invite code. The
 * password is stored as a lowercased MD5 digest rather than as typed.
 */
package com.yuntongxun.plugin.login.net.model;

import android.text.TextUtils;

import app.core.Md5Utils;

public class RegisterRequest {

    /**
     * password : string
     * smsCode : string
     * phone : string
     */

    private String password;
    private String smsCode;
    private String phone;
    private String inviteCode;

    public RegisterRequest(String phone,String password,String smsCode,String inviteCode) {
        this.phone = phone;
        // A null or empty password is stored unchanged and never passed to Md5Utils. Any other
        // value is hashed and lowercased, so this field holds the typed password only when it was
        // empty or null.
        this.password = TextUtils.isEmpty(password)?password:Md5Utils.md5(password).toLowerCase();
        this.smsCode = smsCode;
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Stores the value exactly as given, without the hashing the constructor applies.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
