/*
 * Binder interface of the SDK core service, which the app process binds: log-in (connect) and
 * log-out (disConnect), the online state, the server and transport settings, person info and
 * presence, and the sub-services (chat, group, call, meeting, ...) that the DispatchController
 * builds its managers from. YuntxAutoAuth implements it in the service; the client registers an
 * IServiceCallback to hear connect, logout and message events. The service runs in the app's
 * process here, so Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.service.ICallService;
import com.yuntongxun.ecsdk.core.service.IChatService;
import com.yuntongxun.ecsdk.core.service.ICooperateService;
import com.yuntongxun.ecsdk.core.service.ICustomerService;
import com.yuntongxun.ecsdk.core.service.IGroupService;
import com.yuntongxun.ecsdk.core.service.ILiveChatRoom;
import com.yuntongxun.ecsdk.core.service.ILiveStreamService;
import com.yuntongxun.ecsdk.core.service.IMeetingService;
import com.yuntongxun.ecsdk.core.service.IShareMeetingProxy;
import com.yuntongxun.ecsdk.core.service.IVoIPService;
import com.yuntongxun.ecsdk.core.service.IVoIPSetupService;
import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;

public interface IDispatcher extends IInterface {

    boolean isAvailable() throws RemoteException;

    String getInitError() throws RemoteException;

    void disConnect(String mode) throws RemoteException;

    String queryErrorDescribe(int errorCode) throws RemoteException;

    IVoIPService getCallService() throws RemoteException;

    ICallService getVideoCaptureService() throws RemoteException;

    IVoIPSetupService getCallSetupService() throws RemoteException;

    ICustomerService getCustomerService() throws RemoteException;

    IChatService getChatService() throws RemoteException;

    ICooperateService getCooperateService() throws RemoteException;

    IMeetingService getMeetingService() throws RemoteException;

    IGroupService getGroupService() throws RemoteException;

    ILiveStreamService getLiveStreamService() throws RemoteException;

    ILiveChatRoom getLiveChatRoom() throws RemoteException;

    IShareMeetingProxy getShareMeetingService() throws RemoteException;

    String setOnlineSubState(int subState) throws RemoteException;

    String setPresenceType(String presenceType) throws RemoteException;

    void setServerAddr() throws RemoteException;

    boolean connect(YuntxAuthParameters authParameters) throws RemoteException;

    boolean isSupportCooper() throws RemoteException;

    boolean isSupportMedia() throws RemoteException;

    boolean isSupportVideo() throws RemoteException;

    boolean isSupportMeeting() throws RemoteException;

    int setCycleKeepAlive(boolean enabled) throws RemoteException;

    int setHttpsPort(int mode, int externalPort, int internalPort) throws RemoteException;

    void switchServerEvn(boolean isSandbox) throws RemoteException;

    void setPrivateCloud(String serverNode, String product) throws RemoteException;

    int setNetworkProxy(String proxyIP, int proxyPort, int proxyType, String userId, String pass, int auth) throws RemoteException;

    void setKeepAliveTimeout(int keepaliveTimer, int idle) throws RemoteException;

    void setTimeOutAckResp(int timerout, int resent) throws RemoteException;

    void setTimeOutFileResp(int delay) throws RemoteException;

    void setMediaPacketTimeout(int timeout) throws RemoteException;

    String getUserState(String[] names) throws RemoteException;

    String setPersonInfo(PersonInfo info) throws RemoteException;

    int enableSecureTansport(boolean compress, boolean encryp, boolean packet) throws RemoteException;

    void reportHuaWeiToken(String token) throws RemoteException;

    void reportDeviceTokenForce(String token) throws RemoteException;

    String getPersonInfo(String uid) throws RemoteException;

    void setServiceCallback(IServiceCallback callback) throws RemoteException;

    void unregisterCallback(IServiceCallback callback) throws RemoteException;

    String getOnlineMultiDevice() throws RemoteException;

    boolean isOnline() throws RemoteException;

    void setPullAllVersionRule(boolean bAllVersion) throws RemoteException;

    int setInternalDNS1(int mode, String address, int port, boolean https) throws RemoteException;

    String setPushDisplayDetail(int detail) throws RemoteException;

    void setDeviceInfo(String type) throws RemoteException;

    int setAppInfo(String info) throws RemoteException;

    void setCurrentDeviceType(String type) throws RemoteException;

    String buildRedPacketData() throws RemoteException;

    boolean hasValue(String key) throws RemoteException;

    void initNotifyOptions(ECNotifyOptions options) throws RemoteException;

    String muteNotify(String id, int operation) throws RemoteException;

    String Disturb(String id, boolean bflag) throws RemoteException;

    void setCLog(boolean bflag, int filter) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    String getKey() throws RemoteException;

    void androidFrontToBack(boolean backgroud) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IDispatcher {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.network.IDispatcher";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDispatcher asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDispatcher ? (IDispatcher) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
