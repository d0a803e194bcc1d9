/*
 * Base of the SDK's capturers: runs a WebRTC capturer and passes its start result and frames to
 * the VideoCapturer.Listener, each frame wrapped in a VideoFrame. onFrame lets a subclass see each
 * frame first.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;

abstract class WebRtcCapturer implements VideoCapturer {

    protected final org.webrtc.VideoCapturer capturer;

    protected WebRtcCapturer(org.webrtc.VideoCapturer capturer) {
        this.capturer = capturer;
    }

    /** Called for each frame before the listener sees it. */
    protected void onFrame(org.webrtc.VideoFrame frame) {
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, final Listener listener) {
        capturer.initialize(surfaceTextureHelper, context, new CapturerObserver() {
            @Override
            public void onCapturerStarted(boolean success) {
                listener.onCapturerStarted(success);
            }

            @Override
            public void onCapturerStopped() {
            }

            @Override
            public void onFrameCaptured(org.webrtc.VideoFrame frame) {
                onFrame(frame);
                listener.onFrameCaptured(new VideoFrame(frame));
            }
        });
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturer.startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        capturer.stopCapture();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        capturer.changeCaptureFormat(width, height, framerate);
    }

    @Override
    public void dispose() {
        capturer.dispose();
    }

    @Override
    public boolean isScreencast() {
        return capturer.isScreencast();
    }
}
