/*
 * Told when the call engine lacks a permission it needs (the microphone) for the current call.
 */
package com.yuntongxun.ecsdk.core.voip;

public interface OnPermissionCallback {

    void onPermissionFail();
}
