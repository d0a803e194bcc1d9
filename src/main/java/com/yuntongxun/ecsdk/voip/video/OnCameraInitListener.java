/*
 * Hears whether the camera chosen for a call could be set up (CameraMgr's index checks).
 */
package com.yuntongxun.ecsdk.voip.video;

public interface OnCameraInitListener {

    void onCameraInit(boolean success);
}
