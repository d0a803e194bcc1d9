/*
 * Stand-in of Meizu's push SDK (push vendor, not served): the answer of the registration, with
 * its code ("200" = registered) and the device's push id.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String code;
    private String pushId;

    public RegisterStatus(String code, String pushId) {
        this.code = code;
        this.pushId = pushId;
    }

    public String getCode() {
        return code;
    }

    public String getPushId() {
        return pushId;
    }
}
