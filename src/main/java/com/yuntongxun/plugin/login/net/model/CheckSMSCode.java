/*
 * Request of checkSMSCode: the account and mobile number the code was sent to, and the code the
 * user typed, for the server to compare with the one it sent.
 */
package com.yuntongxun.plugin.login.net.model;

public class CheckSMSCode {
    private String account;
    private String mobilenum;
    private String smsCode;

    public CheckSMSCode() {
    }

    public CheckSMSCode(String account, String mobilenum, String smsCode) {
        this.account = account;
        this.mobilenum = mobilenum;
        this.smsCode = smsCode;
    }

    public String getAccount() {
        return account;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
