/*
 * Forwards capture events from a VideoCapturer to a WebRTC CapturerObserver. Start results pass
 * straight through, and each captured frame is handed on as the WebRTC frame it wraps.
 */
package com.yuntongxun.ecsdk.core.video;

import org.webrtc.CapturerObserver;

/**
 * Adapts a WebRTC {@link CapturerObserver} to the {@link VideoCapturer.Listener}
 * interface.
 */
public final class VideoCapturerListenerAdapter implements VideoCapturer.Listener {

	private final CapturerObserver webRtcCapturerObserver;

	/**
	 * Create a {@link VideoCapturerListenerAdapter} that
	 * delegates calls to the given {@link CapturerObserver}.
	 */
	public VideoCapturerListenerAdapter(CapturerObserver capturerObserver) {
		this.webRtcCapturerObserver = capturerObserver;
	}

	@Override
	public final void onCapturerStarted(boolean success) {
		webRtcCapturerObserver.onCapturerStarted(success);
	}

	@Override
	public final void onFrameCaptured(VideoFrame frame) {
		final org.webrtc.VideoFrame webRtcVideoFrame = frame.webRtcVideoFrame;
		// Frames that carry no WebRTC frame are dropped without notice, so the observer only ever
		// receives non-null frames.
		if (webRtcVideoFrame != null) {
			webRtcCapturerObserver.onFrameCaptured(webRtcVideoFrame);
		}
	}
}
