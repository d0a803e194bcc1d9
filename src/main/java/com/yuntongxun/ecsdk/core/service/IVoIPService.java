/*
 * Binder interface of the call service of the SDK core: make, accept, reject, release and pause
 * calls, switch media types, DTMF, video renderers and capture, recording, and call-level
 * settings. Requests answer at once (a call id or a result code); call events reach the
 * IVoIPServiceCallback set with setCallback. VoIPServiceStub implements it. Stub.asInterface hands
 * back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.app.PendingIntent;
import android.graphics.Rect;
import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;

public interface IVoIPService extends IInterface {

    void setCallback(IVoIPServiceCallback ipServiceCallback) throws RemoteException;

    void unregisterCallback(IVoIPServiceCallback ipServiceCallback) throws RemoteException;

    void rejectCall(String callid, int reason) throws RemoteException;

    void acceptCall(String callid) throws RemoteException;

    void releaseCall(String callid) throws RemoteException;

    void releaseCurrentCall() throws RemoteException;

    int setLocalShareDevice(String callid, boolean useLocal) throws RemoteException;

    String getData(int what, String callId) throws RemoteException;

    String makeCallBack(InnerCallBackEntity callBackEntity) throws RemoteException;

    String stopRecordP2P(String appid, String callId) throws RemoteException;

    String recordP2pDelete(String appid, String callId, String nonce, String timestamp) throws RemoteException;

    void setIncomingCallIntent(PendingIntent it) throws RemoteException;

    void changeDestRect(String user, Rect destRect) throws RemoteException;

    String makeCall(String callType, String called, String userdata) throws RemoteException;

    String resumeCall(String callid) throws RemoteException;

    String pauseCall(String callid) throws RemoteException;

    String startRecordP2P(String appid, String caller, String called, String recordType, String mode, String path, String fileName, String format, String userData) throws RemoteException;

    String recordP2pGetFileList(String appid, String callId) throws RemoteException;

    String getRemoteUser() throws RemoteException;

    String getValue(String key) throws RemoteException;

    int setRequestKeyFrameMode(int mode) throws RemoteException;

    int acceptCallForResult(String callId) throws RemoteException;

    void requestSwitchCallMediaType(String callId, String mediatype) throws RemoteException;

    void responseSwitchCallMediaType(String callId, String action) throws RemoteException;

    void sendDTMF(String callId, char dtmf) throws RemoteException;

    void setProcessDataEnabled(String callId, boolean send, boolean provideAudioData) throws RemoteException;

    int stopAudioRecord(String callId) throws RemoteException;

    int setLocalCamera(String user, boolean isLocal) throws RemoteException;

    int setSoftSpeak(String callId, boolean isSoftSpeak) throws RemoteException;

    void setVideoType(int surfaceType) throws RemoteException;

    int setBeautyFilter(boolean beauty) throws RemoteException;

    int setCodecRed(boolean enable) throws RemoteException;

    int resetVideoView(String callId, String resolutionType) throws RemoteException;

    int startRtpDump(String callId, int type, String path, int receive) throws RemoteException;

    int stopRtpDump(String callId, int type, int receive) throws RemoteException;

    int setCaptureDataCallbackEnabled(boolean enable, boolean frontCamera) throws RemoteException;

    int resetMicCapture(String callId, boolean micCapture) throws RemoteException;

    String recordP2pSwitchMember(String appid, String callId, String caller, String callee, String timestamp) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IVoIPService {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IVoIPService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVoIPService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IVoIPService ? (IVoIPService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
