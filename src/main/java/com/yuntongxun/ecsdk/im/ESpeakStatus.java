/*
 * Speaking right of a group member.
 */
package com.yuntongxun.ecsdk.im;

public enum ESpeakStatus {
    PROHIBIT_SPEAK, ENABLE_SPEAK
}
