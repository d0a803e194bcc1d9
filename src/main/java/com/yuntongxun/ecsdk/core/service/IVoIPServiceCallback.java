/*
 * Binder interface through which the call service of the SDK core reports to the client: call
 * events (alerting, answered, released ...), media changes and switch requests, DTMF, pause and
 * resume, floor events, audio and video data, renderer frames and P2P recording results. The
 * client's CallController registers one with IVoIPService.setCallback; VoIPServiceStub broadcasts to
 * the registered ones. Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.graphics.Bitmap;
import android.graphics.Rect;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;
import com.yuntongxun.ecsdk.core.InnerCallBytes;
import com.yuntongxun.ecsdk.core.setup.CallEvents;

public interface IVoIPServiceCallback extends IInterface {

    void onThirdIncomingCallReceived(String callid, int type, String impl) throws RemoteException;

    void onThirdReceMessage(String callid, int length) throws RemoteException;

    void onMediaChanged(VoipMediaChangedInfo mediaChanged) throws RemoteException;

    void onMakeCallback(int localcode, int reason) throws RemoteException;

    void onSwitchCallMediaTypeRequest(String callid, String mediaType) throws RemoteException;

    void onVideoDataCb(String callid, byte[] data) throws RemoteException;

    void onAudioDataCb(String callid, byte[] data) throws RemoteException;

    void onSwitchCallMediaTypeResponse(String callid, String mediaType) throws RemoteException;

    void onDrawBitmap(String name, Bitmap bitmap, Rect rect) throws RemoteException;

    void onInitSurfaceView(String user) throws RemoteException;

    void onStartRecordP2P(int tcpMsgIdOut, String callId, int result, String callback) throws RemoteException;

    void onStopRecordP2P(int tcpMsgIdOut, String callId, int result, String callback) throws RemoteException;

    void onRecordP2pSwitchMember(int tcpMsgIdOut, String callId, int result, String callback) throws RemoteException;

    void onRecordP2pGetFileList(int tcpMsgIdOut, String callId, int result, String callback) throws RemoteException;

    void onRecordP2pDelete(int tcpMsgIdOut, String callId, int result, String callback) throws RemoteException;

    void onReDraw(String name, int width, int height, byte[] data, int size, boolean cut) throws RemoteException;

    void onCmdSend(int event, int reason) throws RemoteException;

    void onCallEvents(CallEvents event) throws RemoteException;

    void deleteAllCaptureRender() throws RemoteException;

    boolean isUseOpenGL2(String name) throws RemoteException;

    void SetCoordinates(String user, float fromX, float fromY, float toX, float toY) throws RemoteException;

    void deleteRender(String user) throws RemoteException;

    void onProvideAudioData(InnerCallBytes callBytes) throws RemoteException;

    void onCallProcessData(boolean send, InnerCallBytes callBytes) throws RemoteException;

    void onDtmfReceived(String callid, char dtmf) throws RemoteException;

    void onResumeCall(String callid, int reason, int mediaType) throws RemoteException;

    void onPauseCall(String callid, int reason, int mediaType) throws RemoteException;

    void onFloorEventNotify(String callid, int confType, int eventType) throws RemoteException;

    void onInviteResult(int reason, int mediaType) throws RemoteException;

    void onFloorStatusNotify(String callid, int status) throws RemoteException;

    void onVideoRatioChanged(VideoRatio videoRatio) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IVoIPServiceCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVoIPServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IVoIPServiceCallback ? (IVoIPServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
