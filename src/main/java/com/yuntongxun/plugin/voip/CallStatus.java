/*
 * Phase of a point-to-point call as the call screens show it: ringing in (INCOMING_CALL), dialling
 * out (OUT_CALL) or talking (CALLING).
 */
package com.yuntongxun.plugin.voip;

public enum CallStatus {
    INCOMING_CALL,
    OUT_CALL,
    CALLING
}
