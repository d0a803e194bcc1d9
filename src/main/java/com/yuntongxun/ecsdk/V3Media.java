/*
 * The media engine of calls and conferences (camera preview, microphone, screen sharing), as
 * ECVoIPSetupManager.getV3RtcEngine hands it out. The engine core supplies the implementation.
 */
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.core.video.CameraCapturer;
import com.yuntongxun.ecsdk.core.video.VideoDimensions;

import org.webrtc.EglBase;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public abstract class V3Media {

    /** Hears each frame a render proxy shows, with the proxy's key (account and source). */
    public interface OnFrameListener {
        void onFrame(String callId, VideoFrame frame);
    }

    private static V3Media sInstance;

    /**
     * The engine of the core, made once (the core service and CallController both ask). The
     * implementation (core.media.V3MediaImpl, on the WebRTC media library) is loaded by name, so
     * the SDK runs without it; a missing one throws.
     */
    public static synchronized V3Media create(Context context, String appKey) {
        if (sInstance == null) {
            try {
                sInstance = (V3Media) Class.forName("com.yuntongxun.ecsdk.core.media.V3MediaImpl")
                        .getConstructor(Context.class, String.class).newInstance(context, appKey);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no media engine", e);
            }
        }
        return sInstance;
    }

    public abstract void startPreview();

    public abstract void startPreview(int width, int height);

    public abstract void startPreview(CameraCapturer.CameraSource cameraSource, VideoDimensions.VideoRatio videoRatio);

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

    /** The render proxy of a member's source, made on first use. */
    public abstract VideoSink getSinkProxy(String account, int sourceType);

    /** Hands the hardware codec factories and the Java audio device to the native engine. */
    public abstract void initHareWareCodecFactory();

    /** The GL context the engine renders with, for views that render its frames. */
    public abstract EglBase.Context getEglBaseContext();

    public abstract int enableLoudSpeaker(boolean enabled);

    public abstract boolean getLoudSpeakerStatus();
}
