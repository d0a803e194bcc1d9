/*
 * New media destination of a call.
 */
package com.yuntongxun.ecsdk;

public class VoipMediaChangedInfo implements java.io.Serializable {

    private String callId;

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
