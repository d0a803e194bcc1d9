/*
 * A captured video frame as the SDK's capturers hand it to their VideoCapturer.Listener: the
 * WebRTC frame it wraps.
 */
package com.yuntongxun.ecsdk.core.video;

public class VideoFrame {

    public final org.webrtc.VideoFrame webRtcVideoFrame;

    public VideoFrame(org.webrtc.VideoFrame webRtcVideoFrame) {
        this.webRtcVideoFrame = webRtcVideoFrame;
    }
}
