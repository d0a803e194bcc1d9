/*
 * The Camera1 capturer: the front or back camera (CameraSource) through WebRTC's Camera1Capturer.
 * The constructor throws IllegalArgumentException when the device has no camera of that side;
 * switchCamera toggles between the two sides.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;

import org.webrtc.Camera1Capturer;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;

public class CameraCapturer extends WebRtcCapturer {

    /** Which camera to capture from. */
    public enum CameraSource {
        FRONT_CAMERA, BACK_CAMERA
    }

    private CameraSource cameraSource;

    public CameraCapturer(Context context, CameraSource cameraSource) {
        super(new Camera1Capturer(cameraName(cameraSource), null, true));
        this.cameraSource = cameraSource;
    }

    /** The Camera1 device name of source; IllegalArgumentException when there is none. */
    private static String cameraName(CameraSource source) {
        Camera1Enumerator enumerator = new Camera1Enumerator(true);
        for (String name : enumerator.getDeviceNames()) {
            if (source == CameraSource.FRONT_CAMERA ? enumerator.isFrontFacing(name) : enumerator.isBackFacing(name)) {
                return name;
            }
        }
        throw new IllegalArgumentException("no camera for " + source);
    }

    public CameraSource getCameraSource() {
        return cameraSource;
    }

    public void switchCamera() {
        final CameraSource next = cameraSource == CameraSource.FRONT_CAMERA ? CameraSource.BACK_CAMERA : CameraSource.FRONT_CAMERA;
        ((CameraVideoCapturer) capturer).switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                cameraSource = isFrontCamera ? CameraSource.FRONT_CAMERA : CameraSource.BACK_CAMERA;
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
            }
        }, cameraName(next));
    }
}
