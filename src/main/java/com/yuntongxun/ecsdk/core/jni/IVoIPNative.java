/*
 * Java bindings to the call functions of the native engine: make, answer, reject and release
 * calls, media and device settings, rendering and recording. Events come back through the
 * registered callback object.
 */
package com.yuntongxun.ecsdk.core.jni;

import android.content.Context;
import com.yuntongxun.ecsdk.CameraInfo;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;

public class IVoIPNative {

    static {
        EngineLibrary.load();
    }

    public static native int acceptCall(String callId, int callType);

    public static native int enableLoudsSpeaker(boolean enable);

    public static native int enableRingBackTone(String callId);

    public static native int getAudioConfigMode(int audioType);

    public static native String getCallStatistics(String callId, boolean resetFlag);

    public static native int getCallType(String callId);

    public static native CameraInfo[] getCameraInfo();

    public static native boolean getCodecEnabled(int codec);

    public static native String getCurrentCall();

    public static native int getLocalVideoSnapshot(String callId, String path);

    public static native boolean getLoudsSpeakerStatus();

    public static native boolean getMuteStatus();

    public static native String getNetworkStatistic(String callId);

    public static native int getRemoteVideoSnapshot(String callId, String path);

    public static native String getStatsReports();

    public static native String getUserData(int type, String userName);

    public static native int initHareWareCodecFactory(DefaultVideoEncoderFactory encoderFactory, DefaultVideoDecoderFactory decoderFactory);

    public static native String inviteJoinThreePartConf(String confId, String account, String cur);

    public static native String makeCall(int callType, String called, String toThird);

    public static native String makeCallBack(String caller, String called, String callerNum, String calledNum, String arg4, int arg5);

    public static native int openVideoPermissionInCall(String callId);

    public static native String pauseCall(String callId);

    public static native String queryCall();

    public static native int queryCall(int tcpMsgId, String callId);

    public static native String recordP2pDelete(String path, String user, String fileName, String key);

    public static native String recordP2pGetFileList(String user, String key);

    public static native String recordP2pSwitchMember(String user, String number, String mode, String checkCode, String key);

    public static native int rejectCall(String callId, int reason);

    public static native int releaseCall(String callId, int reason);

    public static native int requestSwitchCallMediaType(String callId, int type);

    public static native int resetMicCapture(String callId, boolean openMic);

    public static native int resetVideoView(String callId, String key);

    public static native int responseSwitchCallMediaType(String callId, int action);

    public static native String resumeCall(String callId);

    public static native int selectCamera(int cameraIndex, int capabilityIndex, int fps, int rotate, boolean forceGl, float cpuLevel);

    public static native String sendCmdToRest(int cmdType, String cmd, String parameter);

    public static native int sendDTMF(String callId, char dtmf);

    public static native int setAudioCodecPacsizeScale(float scale);

    public static native int setAudioConfigEnabled(int audioType, boolean enable, int mode);

    public static native int setAudioContext(Context context);

    public static native int setAudioMicrophoneGain(String callId, float volume);

    public static native int setAudiolevelStatus(boolean enable, boolean report);

    public static native int setBeautyFilter(boolean open);

    public static native int setCodecEnabled(int codec, boolean enabled);

    public static native int setCodecNack(boolean arg0, boolean arg1);

    public static native int setCodecRed(int enabled);

    public static native int setDtxEnabled(boolean enabled);

    public static native int setEasyMagicSound(String callId, boolean enable, int preset);

    public static native int setLevelIdc(int width, int height, float fps, int levelIdc);

    public static native int setLocalCamera(String callId, boolean openCamera);

    public static native int setLocalShareDevice(String callId, boolean on);

    public static native int setMTU(int mtu);

    public static native int setMagicSound(String callId, boolean enable, int sex, int emotion);

    public static native int setMute(boolean enable);

    public static native int setNatTraversal(boolean enable);

    public static native int setPlayoutGain(String callId, float gain);

    public static native int setRemoteMute(String callId, boolean enable);

    public static native int setReportEngineEnable(boolean enabled);

    public static native int setRequestKeyFrameMode(int mode);

    public static native int setRtpKeepaliveInterval(int audioInterval, int videoInterval);

    public static native int setSDPProfile(int profileIndication, int profileCompatibility);

    public static native int setShieldMosaic(boolean enable);

    public static native int setSipCallTimeout(int sipCallTimeout);

    public static native int setSoftSpeak(String callId, boolean volume);

    public static native int setSrtpEnable(int srtpEnabled, int cryptoType);

    public static native int setUserData(int type, String value);

    public static native int setVideoBitRates(int bitRate);

    public static native int setVideoView(String remoteId);

    public static native int setVideoViewFull(String remoteId, String arg1, String remoteShareId, String arg3);

    public static native int setVideoWatermark(String callId, String text, int textY, String fontName, int fontSize, int textColor, String picPath, String userName, int picX, int picY, int displayWidth);

    public static native int setVoIPCallBackParams(Object callback, String method, String signature);

    public static native int startRecordMicrophone(String callId);

    public static native String startRecordP2P(String callId, String numberId, String filePath, String userName, String channel, String downloadBaseUrl, String baseBack, String url, String callType);

    public static native int startRecordPlayout(String callId, String url);

    public static native int startRecordSendVoice(String callId);

    public static native int startRtpDump(String callId, int recop, String dstIp, int dstPort);

    public static native int stopAudioRecord(String callId);

    public static native int stopRecordMicrophone();

    public static native String stopRecordP2P(String callId, String number);

    public static native int stopRecordPlayout(String callId);

    public static native int stopRecordSendVoice();

    public static native int stopRtpDump(String callId, int recop, int dstPort);
}
