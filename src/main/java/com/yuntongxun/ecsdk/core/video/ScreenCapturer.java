/*
 * The screen capturer: the screen, through WebRTC's ScreenCapturerAndroid with the result of the
 * screen capture permission request. Its Listener hears the first frame, every frame and errors
 * (a refused permission, or the projection stopping).
 */
package com.yuntongxun.ecsdk.core.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import org.webrtc.ScreenCapturerAndroid;

public class ScreenCapturer extends WebRtcCapturer {

    /** Hears the screen capture. */
    public interface Listener {
        void onFirstFrameAvailable();

        void onFrame(org.webrtc.VideoFrame videoFrame);

        void onScreenCaptureError(String errorDescription);
    }

    private final Listener screenCapturerListener;
    private final int resultCode;
    private boolean firstFrameReported;

    public ScreenCapturer(Context context, int screenCaptureIntentResult, Intent screenCaptureIntentData, final Listener listener) {
        super(new ScreenCapturerAndroid(screenCaptureIntentData, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                listener.onScreenCaptureError("screen capture stopped");
            }
        }));
        this.screenCapturerListener = listener;
        this.resultCode = screenCaptureIntentResult;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (resultCode != Activity.RESULT_OK) {
            screenCapturerListener.onScreenCaptureError("screen capture permission refused");
            return;
        }
        super.startCapture(width, height, framerate);
    }

    @Override
    protected void onFrame(org.webrtc.VideoFrame frame) {
        if (!firstFrameReported) {
            firstFrameReported = true;
            screenCapturerListener.onFirstFrameAvailable();
        }
        screenCapturerListener.onFrame(frame);
    }
}
