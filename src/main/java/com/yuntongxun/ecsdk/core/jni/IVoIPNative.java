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

    public static native int acceptCall(String arg0, int arg1);

    public static native int enableLoudsSpeaker(boolean arg0);

    public static native int enableRingBackTone(String arg0);

    public static native int getAudioConfigMode(int arg0);

    public static native String getCallStatistics(String arg0, boolean arg1);

    public static native int getCallType(String arg0);

    public static native CameraInfo[] getCameraInfo();

    public static native boolean getCodecEnabled(int arg0);

    public static native String getCurrentCall();

    public static native int getLocalVideoSnapshot(String arg0, String arg1);

    public static native boolean getLoudsSpeakerStatus();

    public static native boolean getMuteStatus();

    public static native String getNetworkStatistic(String arg0);

    public static native int getRemoteVideoSnapshot(String arg0, String arg1);

    public static native String getStatsReports();

    public static native String getUserData(int arg0, String arg1);

    public static native int initHareWareCodecFactory(DefaultVideoEncoderFactory arg0, DefaultVideoDecoderFactory arg1);

    public static native String inviteJoinThreePartConf(String arg0, String arg1, String arg2);

    public static native String makeCall(int arg0, String arg1, String arg2);

    public static native String makeCallBack(String arg0, String arg1, String arg2, String arg3, String arg4, int arg5);

    public static native int openVideoPermissionInCall(String arg0);

    public static native String pauseCall(String arg0);

    public static native String queryCall();

    public static native int queryCall(int arg0, String arg1);

    public static native String recordP2pDelete(String arg0, String arg1, String arg2, String arg3);

    public static native String recordP2pGetFileList(String arg0, String arg1);

    public static native String recordP2pSwitchMember(String arg0, String arg1, String arg2, String arg3, String arg4);

    public static native int rejectCall(String arg0, int arg1);

    public static native int releaseCall(String arg0, int arg1);

    public static native int requestSwitchCallMediaType(String arg0, int arg1);

    public static native int resetMicCapture(String arg0, boolean arg1);

    public static native int resetVideoView(String arg0, String arg1);

    public static native int responseSwitchCallMediaType(String arg0, int arg1);

    public static native String resumeCall(String arg0);

    public static native int selectCamera(int arg0, int arg1, int arg2, int arg3, boolean arg4, float arg5);

    public static native String sendCmdToRest(int arg0, String arg1, String arg2);

    public static native int sendDTMF(String arg0, char arg1);

    public static native int setAudioCodecPacsizeScale(float arg0);

    public static native int setAudioConfigEnabled(int arg0, boolean arg1, int arg2);

    public static native int setAudioContext(Context arg0);

    public static native int setAudioMicrophoneGain(String arg0, float arg1);

    public static native int setAudiolevelStatus(boolean arg0, boolean arg1);

    public static native int setBeautyFilter(boolean arg0);

    public static native int setCodecEnabled(int arg0, boolean arg1);

    public static native int setCodecNack(boolean arg0, boolean arg1);

    public static native int setCodecRed(int arg0);

    public static native int setDtxEnabled(boolean arg0);

    public static native int setEasyMagicSound(String arg0, boolean arg1, int arg2);

    public static native int setLevelIdc(int arg0, int arg1, float arg2, int arg3);

    public static native int setLocalCamera(String arg0, boolean arg1);

    public static native int setLocalShareDevice(String arg0, boolean arg1);

    public static native int setMTU(int arg0);

    public static native int setMagicSound(String arg0, boolean arg1, int arg2, int arg3);

    public static native int setMute(boolean arg0);

    public static native int setNatTraversal(boolean arg0);

    public static native int setPlayoutGain(String arg0, float arg1);

    public static native int setRemoteMute(String arg0, boolean arg1);

    public static native int setReportEngineEnable(boolean arg0);

    public static native int setRequestKeyFrameMode(int arg0);

    public static native int setRtpKeepaliveInterval(int arg0, int arg1);

    public static native int setSDPProfile(int arg0, int arg1);

    public static native int setShieldMosaic(boolean arg0);

    public static native int setSipCallTimeout(int arg0);

    public static native int setSoftSpeak(String arg0, boolean arg1);

    public static native int setSrtpEnable(int arg0, int arg1);

    public static native int setUserData(int arg0, String arg1);

    public static native int setVideoBitRates(int arg0);

    public static native int setVideoView(String arg0);

    public static native int setVideoViewFull(String arg0, String arg1, String arg2, String arg3);

    public static native int setVideoWatermark(String arg0, String arg1, int arg2, String arg3, int arg4, int arg5, String arg6, String arg7, int arg8, int arg9, int arg10);

    public static native int setVoIPCallBackParams(Object arg0, String arg1, String arg2);

    public static native int startRecordMicrophone(String arg0);

    public static native String startRecordP2P(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8);

    public static native int startRecordPlayout(String arg0, String arg1);

    public static native int startRecordSendVoice(String arg0);

    public static native int startRtpDump(String arg0, int arg1, String arg2, int arg3);

    public static native int stopAudioRecord(String arg0);

    public static native int stopRecordMicrophone();

    public static native String stopRecordP2P(String arg0, String arg1);

    public static native int stopRecordPlayout(String arg0);

    public static native int stopRecordSendVoice();

    public static native int stopRtpDump(String arg0, int arg1, int arg2);
}
