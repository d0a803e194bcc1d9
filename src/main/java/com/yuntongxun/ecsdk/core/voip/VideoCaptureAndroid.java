/*
 * The engine's camera source in the core service: camera frames that the app process captures
 * arrive through VideoCaptureStub.onProvideCameraFrame and are handed, with their length and time
 * stamp, to the native ProvideCameraFrame together with the engine's capture context.
 */
package com.yuntongxun.ecsdk.core.voip;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class VideoCaptureAndroid {
    private static final String TAG = ECLogger.getLogger(VideoCaptureAndroid.class);

    /**
     * The engine's capturer this camera feeds; passed with every frame.
     */
    private final long captureContext;

    public VideoCaptureAndroid(long captureContext) {
        this.captureContext = captureContext;
    }

    public void onCameraFrame(byte[] data, int length, long pts) {
        if (data == null || length <= 0) {
            ECLogger.e(TAG, "onCameraFrame empty frame");
            return;
        }
        ProvideCameraFrame(data, length, pts, captureContext);
    }

    public native void ProvideCameraFrame(byte[] data, int length, long pts, long context);
}
