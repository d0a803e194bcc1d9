/*
 * The call screen as CallService drives it: the call's start time for the talk timer, the end of
 * the call, microphone and speaker state, the video size of the peer, the local camera view, and
 * each call event (reason, kind) for the screen's fragment.
 */
package app.core;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;

public interface VoipUiListener {
    void updateDuration(long startTimer);

    void endCall();

    void setMicEnabled(boolean enabled);

    /** 0: loudspeaker, 1: earpiece. */
    void setSpeakerMode(int mode);

    void onVideoRatioChanged(VideoRatio videoRatio);

    void setCaptureView(ECTextureViewRenderer surface);

    /** An event of the call; kind is one of CallHelper.KIND_*, reason the SDK code. */
    boolean onVoipEvent(int reason, int kind);
}
