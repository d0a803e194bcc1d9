/*
 * The media engine of calls and conferences (camera preview, microphone, screen sharing), as
 * ECVoIPSetupManager.getV3RtcEngine hands it out. The engine core supplies the implementation.
 */
package com.yuntongxun.ecsdk;

import android.content.Intent;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;

public abstract class V3Media {

    /** Hears the first frame of the local preview. */
    public interface OnFrameListener {
        void onFirstFrameAvailable();
    }

    public abstract void startPreview();

    public abstract void startPreview(int width, int height);

    public abstract void stopPreview(boolean release);

    public abstract void switchCamera();

    public abstract boolean isFrontCamera();

    public abstract void setAudioMicEnabled(boolean enable);

    public abstract void setLocalVideoEnabled(boolean enable);

    /** Starts sharing the screen with the result of the screen capture permission request. */
    public abstract void publishedScreen(int screenCaptureIntentResult, Intent data);

    public abstract void unpublishedScreen();

    public abstract boolean isScreenSharing();

    public abstract void setOnFrameListener(OnFrameListener listener);

    /** Shows the local camera in renderer. */
    public abstract void addLocalRenderer(VideoSink renderer);

    public abstract void removeLocalRenderer(VideoSink renderer);

    /** Shows the video of a member (sourceType: camera or screen) in renderer. */
    public abstract void addRemoteRenderer(String account, int sourceType, VideoSink renderer);

    public abstract void removeRemoteRenderer(String account, int sourceType, VideoSink renderer);

    /** The GL context the engine renders with, for views that render its frames. */
    public abstract EglBase.Context getEglBaseContext();

    public abstract int enableLoudSpeaker(boolean enabled);

    public abstract boolean getLoudSpeakerStatus();
}
