/*
 * Binder interface through which the SDK core service reports to the client process: connect,
 * disconnect and logout, received (online, offline, desk) messages and notices, the results of
 * presence, person-info, user-state and multi-device requests, log lines and the third-party plugin
 * switches. The client's DispatchServiceCallback implements it and registers with the IDispatcher;
 * the service reaches it through YuntxPushCore.getServiceCallback. Stub.asInterface hands back the
 * local object (the service runs in the app's process here).
 */
package com.yuntongxun.ecsdk.core.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.NoticeEntry;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.PersonInfo;
import java.util.List;

public interface IServiceCallback extends IInterface {

    void onReceiveMessageNotify(NoticeEntry notice) throws RemoteException;

    void onReceiveOfflineMessageCompletion() throws RemoteException;

    void onServicePersonVersion(int version) throws RemoteException;

    void onSetDis(int serialNum, int resp) throws RemoteException;

    void onSyncSetOnlineStateType(int serialNum, int reqId) throws RemoteException;

    void onLogout() throws RemoteException;

    void onLogoutResult(int serialNum, int reqId, String errorMsg) throws RemoteException;

    void onGetUserState(int serialNum, int reqId, String result) throws RemoteException;

    void onJAVALogInfo(String logMsg) throws RemoteException;

    void onLogInfo(String logMsg) throws RemoteException;

    void onSoftVersion(String version) throws RemoteException;

    int onGetOfflineMessage() throws RemoteException;

    void onOfflineMessageCount(int count) throws RemoteException;

    boolean onReceiveDeskMessage(ECMessage msg) throws RemoteException;

    boolean onReceiveOfflineMessage(List<ECMessage> offlineMsg) throws RemoteException;

    void OnReceiveGroupNoticeMessage(NoticeEntry notice) throws RemoteException;

    boolean OnReceivedMessage(ECMessage msg) throws RemoteException;

    void onSyncPersonInfo(int serialNum, int reqId, int version, PersonInfo userInfo) throws RemoteException;

    void onSyncPresenceType(int serialNum, int reqId) throws RemoteException;

    void onSyncMultiDeviceState(int serialNum, int reqId, List<ECMultiDeviceState> multiDeviceStates) throws RemoteException;

    void initThirdPlugin(boolean needOpenTopup, boolean needInitDebug) throws RemoteException;

    void onConnect() throws RemoteException;

    void onDisconnect(int errorCode, String errorMessage) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IServiceCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.network.IServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IServiceCallback ? (IServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
