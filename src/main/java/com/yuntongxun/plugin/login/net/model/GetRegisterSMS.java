/*
 * Carries a mobile number with a verification key and image code. Callers fill it either through
 * the three-argument constructor or through setters after the empty one.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetRegisterSMS {
    private String mobilenum;
    private String codeKey;
    private String imgCode;

    public GetRegisterSMS() {
    }

    /**
     * Arguments are stored in the order mobilenum, codeKey, imgCode; all three are strings, so
     * swapping two of them compiles without error.
     */
    public GetRegisterSMS(String mobilenum, String codeKey, String imgCode) {
        this.mobilenum = mobilenum;
        this.codeKey = codeKey;
        this.imgCode = imgCode;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public String getImgCode() {
        return imgCode;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }
}
