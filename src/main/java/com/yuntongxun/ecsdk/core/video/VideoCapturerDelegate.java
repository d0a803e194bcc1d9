/*
 * Presents one of the SDK's VideoCapturers to WebRTC as an org.webrtc.VideoCapturer: WebRTC's
 * CapturerObserver hears the capturer through a VideoCapturerListenerAdapter.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;

public class VideoCapturerDelegate implements org.webrtc.VideoCapturer {

    private final VideoCapturer videoCapturer;

    public VideoCapturerDelegate(VideoCapturer videoCapturer) {
        this.videoCapturer = videoCapturer;
    }

    public VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        videoCapturer.initialize(surfaceTextureHelper, context, new VideoCapturerListenerAdapter(capturerObserver));
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        videoCapturer.startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        videoCapturer.stopCapture();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        videoCapturer.changeCaptureFormat(width, height, framerate);
    }

    @Override
    public void dispose() {
        videoCapturer.dispose();
    }

    @Override
    public boolean isScreencast() {
        return videoCapturer.isScreencast();
    }
}
