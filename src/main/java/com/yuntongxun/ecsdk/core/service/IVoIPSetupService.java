/*
 * Binder interface of the call-setup service of the SDK core: audio and video settings (codecs,
 * AGC/EC/NS, speaker and mute, cameras and capture sizes, ring files, bit rates, SRTP). Most
 * calls answer at once. CallSetupServiceStub implements it. Stub.asInterface hands back the local
 * object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.CallStatisticsInfo;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.NetworkStatistic;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;

public interface IVoIPSetupService extends IInterface {

    int setAudioManagerMode(int mode) throws RemoteException;

    int initDeviceInApp() throws RemoteException;

    int setRtpKeepaliveInterval(int uid, int interval) throws RemoteException;

    int setMTU(int size) throws RemoteException;

    int setRemoteMute(String callId, boolean banVideo) throws RemoteException;

    String getCurrentCall() throws RemoteException;

    String queryCall() throws RemoteException;

    void appendUserData(String key, String value) throws RemoteException;

    int enableLoudSpeaker(boolean enable) throws RemoteException;

    int setMute(boolean mute) throws RemoteException;

    void setNatTraversal(boolean isUseOwner) throws RemoteException;

    void setHangUpRingToneUri(boolean defaultRing, String name, String path) throws RemoteException;

    void setCallRingToneUri(boolean defaultRing, String name, String path) throws RemoteException;

    CameraInfo[] getCameraInfos() throws RemoteException;

    void selectCamera(int id, int frameRate, int height, String rotate, boolean flipped, float fps) throws RemoteException;

    String getCallType(String callid) throws RemoteException;

    int setSDPProfile(int profile, int level) throws RemoteException;

    int getLocalVideoSnapshot(String callid, String filePath) throws RemoteException;

    int getRemoteVideoSnapshot(String callid, String filePath) throws RemoteException;

    int setVideoWatermark(String callId, String fontColor, int textLeft, String fontImgPath, int fontSize, int fontAlpha, String fontImgId, String wartextcolor, int boxLeft, int boxTop, int boxW) throws RemoteException;

    int setReportEngineEnable(boolean enable) throws RemoteException;

    void setSipCallTimeout(int sec) throws RemoteException;

    int setAudioMicrophoneGain(String sessionId, float vol) throws RemoteException;

    int setPlayoutGain(String sessionId, float vol) throws RemoteException;

    int setAudioConfigEnabled(String type, boolean active, String value) throws RemoteException;

    boolean getAudioConfig(String type) throws RemoteException;

    String getAudioConfigMode(String type) throws RemoteException;

    void setSrtpEnabled(boolean enabled, String cryptoType) throws RemoteException;

    void setSrtpEnable(int isEnable, int cryptoType) throws RemoteException;

    void setCodecEnabled(String codec, boolean enabled) throws RemoteException;

    boolean getCodecEnabled(String codec) throws RemoteException;

    int startRecordPlayout(String sessionId, String filePath) throws RemoteException;

    int stopRecordPlayout(String sessionId) throws RemoteException;

    int startRecordMicrophone(String filePath) throws RemoteException;

    int stopRecordMicrophone() throws RemoteException;

    int startRecordSendVoice(String filePath) throws RemoteException;

    int stopRecordSendVoice() throws RemoteException;

    boolean getLoudSpeakerStatus() throws RemoteException;

    boolean getMuteStatus() throws RemoteException;

    NetworkStatistic getNetworkStatistic(String callid) throws RemoteException;

    CallStatisticsInfo getCallStatistics(String callid, boolean recvSize) throws RemoteException;

    int setAudiolevelStatus(boolean mute, boolean remoteMute) throws RemoteException;

    String enableVideoView(boolean isVideoView, boolean lightMode) throws RemoteException;

    int setMagicSound(String toneUrl, boolean isAccompany, int playoutvol , int recordvol) throws RemoteException;

    int setEasyMagicSound(String toneUrl, boolean isPlay, int playMs) throws RemoteException;

    void setVoIPCallUserInfo(VoIPCallUserInfo userInfo) throws RemoteException;

    int setShieldMosaic(boolean shield) throws RemoteException;

    void stopIncomingMedia() throws RemoteException;

    int openVideoPermissionInCall(String callid) throws RemoteException;

    int setLevelIdc(int profile, int level, float framerate, int videoRecvButterfly) throws RemoteException;

    void setVideoBitRates(int brs) throws RemoteException;

    void setNetSize(float netsize) throws RemoteException;

    String getStatsReports() throws RemoteException;

    String sendCmdToRest(int cmd, String message, String object) throws RemoteException;

    String getNativeCallId() throws RemoteException;

    int getStreamType() throws RemoteException;

    String inviteJoinThreePartConf(String uuid,String acceptUuid,String callType) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IVoIPSetupService {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IVoIPSetupService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVoIPSetupService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IVoIPSetupService ? (IVoIPSetupService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
