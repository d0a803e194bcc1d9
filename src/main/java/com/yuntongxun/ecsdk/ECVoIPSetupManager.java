/*
 * Media settings of the call engine: cameras, video views, codecs, audio processing, ring tones,
 * loudspeaker and microphone, recording and statistics of calls.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.pcloud.AudioDataProxy;
import com.yuntongxun.ecsdk.pcloud.ILZYun;
import com.yuntongxun.ecsdk.pcloud.VideoDataCB;
import com.yuntongxun.ecsdk.pcloud.VoiceDataCB;

import com.yuntongxun.ecsdk.ECVoIPCallManager.CallType;
import com.yuntongxun.ecsdk.ECVoIPCallManager.SwitchMediaTypeAction;
import com.yuntongxun.ecsdk.ECVoIPCallManager.VideoType;

import android.app.Activity;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.TextureView;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

public interface ECVoIPSetupManager {
    void changeDestRect(String callId, Rect rc);
    void initHareWareCodecFactory();
    void selectCamera(int cameraIndex, int capabilityIndex, int fps, Rotate rotate, boolean force);
    void selectCamera(int cameraIndex, int capabilityIndex, int fps, Rotate rotate, boolean force, float zoom);
    void controlRemoteVideoEnable(boolean enable);
    void setSrtpEnable(int enable, int enableType);
    int setLocalShareDevice(String device, boolean enable);
    int setLocalCamera(String cameraId, boolean enable);
    int setCodecRed(boolean red);
    int setRequestKeyFrameMode(int requestKeyFrameMode);
    void setPreviewRotation(int rotate);
    void setScreenCaptureActivity(Activity activity);
    void setVideoFilterEnable(boolean enableVideoFilter);
    void stopIncomingMedia();
    void setNeedCapture(boolean isNeedCapture);
    void setCapture(boolean isCapturing);
    void onPreviewFrame(byte[] data, int width, int height, int rotation);
    void setDisconnectSoundEnabled(boolean enabled);
    boolean isDisconnectSoundEnabled();
    void setIncomingSoundEnabled(boolean enabled);
    boolean isIncomingSoundEnabled();
    void setOutgoingSoundEnabled(boolean enabled);
    boolean isOutgoingSoundEnabled();
    void setVideoView(SurfaceView remoteView, SurfaceView preview);
    void setRemoteView(String user, ECOpenGlView remoteView);
    void setRemoteView(SurfaceView remoteView);
    void setNewVideoView(SurfaceView remoteView, TextureView textureView);
    void setCaptureView(SurfaceView preview);
    void setVideoView(SurfaceView preview);
    void setCaptureView(TextureView textureView);
    void setVideoType(VideoType videoType);
    void setConferenceView(String callId, ECOpenGlView remoteView);
    void setSipCallTimeout(int callTimeout);
    AudioMode getAudioConfigMode(AudioType type);
    boolean getAudioConfig(AudioType type);
    int setVideoWatermark(String word, String fontFamily, int fontSize, String rgb, int alpha, int left, String top, String timeFormat, int interval, int alignStart, int waterIndex);
    int startRtpDump(String dir, int bg, String meetId, int audio);
    int stopRtpDump(String dir, int bg, int audio);
    void setSrtpEnabled(boolean enabled, SrtpCryptoType srtpCryptoType);
    void setHangUpRingUrl(boolean repeat, String url);
    void setInComingRingUrl(boolean repeat, String url);
    void setIncomingCallRingSilent();
    void setOutGoingRingUrl(boolean repeat, String url);
    void setBusyRingTone(boolean repeat, String url);
    int setMTU(int mtu);
    void setNatTraversal(boolean ice);
    void setShowRemoteView(boolean showRemote);
    void setAudioCodecPacsizeScale(float size);
    void setAudioTrackPlayStreamType(int streamType);
    CameraInfo[] getCameraInfos();
    void setCodecEnabled(Codec codec, boolean enabled);
    boolean getCodecEnabled(Codec codec);
    String getStatsReports();
    int getStreamType();
    int setRemoteMute(String callId, boolean mute);
    int setBeautyFilter(boolean isEnable);
    int setMagicSound(String callId, boolean enable, int type, int discript);
    int setEasyMagicSound(String callId, boolean enable, int percent);
    int setAudioManagerMode(int mode);
    int setAudioMicrophoneGain(String deviceId, float gain);
    int setPlayoutGain(String deviceId, float gain);
    int setAudiolevelStatus(boolean isLocal, boolean enable);
    int setRtpKeepaliveInterval(int timerval, int payloadTpye);
    int setSoftSpeak(String callId, boolean enable);
    int setSDPProfile(int profile, int level);
    int setLevelIdc(int width, int height, float frameRate, int levelIdc);
    void pushScreenFrame(byte[] data, int width, int height, int rotate);
    void setTextureView(TextureView view);
    int getLocalVideoSnapshot(String path, String localPath);
    int getRemoteVideoSnapshot(String path, String localPath);
    void setVideoBitRates(int bits);
    int initDeviceInApp();
    int startRecordMicrophone(String path);
    int stopRecordMicrophone();
    int startRecordSendVoice(String path);
    int stopRecordSendVoice();
    int startRecordPlayout(String farId, String path);
    int stopRecordPlayout(String farId);
    int setReportEngineEnable(boolean enable);
    int openVideoPermissionInCall(String callid);
    void putValue(String key, Integer value);
    void appendUserData(String type, String content);
    int setAudioConfigEnabled(AudioType type, boolean enabled, AudioMode mode);
    int resetVideoView(String remoteId, String videoTag);
    void setGlDisplayWindow(ECOpenGlView previewGl, ECOpenGlView remoteViewGl);
    void setVideoView(SurfaceView remoteview, SurfaceView cap, SurfaceView shareView);
    void setGlDisplayWindow(ECOpenGlView previewView, ECOpenGlView remoteview, ECOpenGlView capture2, ECOpenGlView shareView);


    enum Codec {
        Codec_H264, Codec_OPUS16
    }

    enum AudioType {
        AUDIO_EC, AUDIO_NS
    }

    enum Rotate {
        ROTATE_AUTO
    }

    enum AudioMode {
        EC_Aecm, NS_VeryHighSuppression
    }

    enum SrtpCryptoType {
        DEFAULE
    }


    /** The media engine of calls and conferences. */
    V3Media getV3RtcEngine();

    int enableLoudSpeaker(boolean enabled);

    boolean getLoudSpeakerStatus();

    void setVoIPCallUserInfo(VoIPCallUserInfo info);

    void setCaptureDataCallbackEnabled(boolean enable, boolean previewFrame, OnMediaDataCallBackListener listener);

    /** The same, for a pcloud (ILZYun) media data listener. */
    void setCaptureDataCallbackEnabled(boolean enable, boolean previewFrame, ILZYun.OnMediaDataCallBackListener listener);

    /** An app-supplied audio source and sink for calls (null: the microphone and speaker). */
    void setAudioDataProxy(AudioDataProxy audioDataProxy);

    void setScreenCaptureListener(OnCustomScreenShareListener listener);

    /** Receives the audio and video data of calls, and the camera's captured frames. */
    /**
     * Hears when the engine wants the app's own screen frames (custom screen share) and when it
     * stops; in between the app hands frames to pushScreenFrame.
     */
    interface OnCustomScreenShareListener extends IListener {
        void onStartScreenShare();

        void onStopScreenShare();
    }

    interface OnMediaDataCallBackListener extends IListener {
        void onAudioCallBack(byte[] data, VoiceDataCB voiceData);

        void onVideoCallBack(byte[] data, VideoDataCB videoData);

        void onCaptureDataCallback(byte[] data, int width, int height);
    }
}
