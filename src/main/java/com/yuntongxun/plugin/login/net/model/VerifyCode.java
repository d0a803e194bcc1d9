/*
 * Request of getAuthSMS: the company, the purpose of the code (log-in, registration, password
 * retrieval, as LoginCheckUtils.PurposeType values), how it is sent (SMS or voice, as
 * LoginCheckUtils.VerifyCodeType values), the mobile number, and the picture code with its key.
 */
package com.yuntongxun.plugin.login.net.model;

public class VerifyCode {
    private String compId;
    private String type;
    private String verifyType;
    private String mobilenum;
    private String codeKey;
    private String imgCode;

    public VerifyCode() {
    }

    public VerifyCode(String compId, String type, String verifyType, String mobilenum, String codeKey,
                      String imgCode) {
        this.compId = compId;
        this.type = type;
        this.verifyType = verifyType;
        this.mobilenum = mobilenum;
        this.codeKey = codeKey;
        this.imgCode = imgCode;
    }

    public String getCompId() {
        return compId;
    }

    public String getType() {
        return type;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public String getImgCode() {
        return imgCode;
    }
}
