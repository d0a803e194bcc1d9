/*
 * Request of getAuthSMS: the mobile number and its area code, the client type, the request's
 * signature and time stamp, and the carrier, for the server to send a log-in code by SMS.
 */
package com.yuntongxun.plugin.login.net.model;

public class VerifyCode {
    private String mobilenum;
    private String areaCode;
    private String clientType;
    private String sig;
    private String timestamp;
    private String carrier;

    public VerifyCode() {
    }

    public VerifyCode(String mobilenum, String areaCode, String clientType, String sig, String timestamp,
                      String carrier) {
        this.mobilenum = mobilenum;
        this.areaCode = areaCode;
        this.clientType = clientType;
        this.sig = sig;
        this.timestamp = timestamp;
        this.carrier = carrier;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getClientType() {
        return clientType;
    }

    public String getSig() {
        return sig;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCarrier() {
        return carrier;
    }
}
