/*
 * Hears each preview frame of the local camera (NV21 data, its size and rotation).
 */
package com.yuntongxun.ecsdk.core.video;

public interface OnCameraPreviewFrameCallback {

    void onPreviewFrame(byte[] data, int width, int height, int rotation);
}
