/*
 * A video source of the media engine (camera, screen): initialised with the capture thread's
 * SurfaceTextureHelper and a Listener that receives the start result and every captured frame.
 * VideoCapturerDelegate adapts one to WebRTC's VideoCapturer.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;

import org.webrtc.SurfaceTextureHelper;

public interface VideoCapturer {

    /** Hears the start result and the captured frames. */
    interface Listener {
        void onCapturerStarted(boolean success);

        void onFrameCaptured(VideoFrame frame);
    }

    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, Listener listener);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();

    boolean isScreencast();
}
