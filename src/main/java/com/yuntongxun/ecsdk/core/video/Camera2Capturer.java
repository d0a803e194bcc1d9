/*
 * The Camera2 capturer: one camera id through WebRTC's Camera2Capturer, reporting the first frame,
 * switches and errors to its Listener.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;

import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraVideoCapturer;

public class Camera2Capturer extends WebRtcCapturer {

    /** Hears the capturer's first frame, camera switches and errors. */
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Exception camera2CapturerException);
    }

    /** A Camera2 failure with its description. */
    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }

    private String cameraId;
    private final Listener listener;

    public Camera2Capturer(Context context, String cameraId, final Listener listener) {
        super(new org.webrtc.Camera2Capturer(context, cameraId, new CameraVideoCapturer.CameraEventsHandler() {
            @Override
            public void onCameraError(String errorDescription) {
                listener.onError(new Exception(errorDescription));
            }

            @Override
            public void onCameraDisconnected() {
                listener.onError(new Exception("camera disconnected"));
            }

            @Override
            public void onCameraFreezed(String errorDescription) {
                listener.onError(new Exception(errorDescription));
            }

            @Override
            public void onCameraOpening(String cameraName) {
            }

            @Override
            public void onFirstFrameAvailable() {
                listener.onFirstFrameAvailable();
            }

            @Override
            public void onCameraClosed() {
            }
        }));
        this.cameraId = cameraId;
        this.listener = listener;
    }

    public static boolean isSupported(Context context) {
        return Camera2Enumerator.isSupported(context);
    }

    public String getCameraId() {
        return cameraId;
    }

    public void switchCamera(final String newCameraId) {
        ((CameraVideoCapturer) capturer).switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                cameraId = newCameraId;
                listener.onCameraSwitched(newCameraId);
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                listener.onError(new Exception(errorDescription));
            }
        }, newCameraId);
    }
}
