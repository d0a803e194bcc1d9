/*
 * Drives sign-in to the native connection layer and relays connect, disconnect and logout results
 * to a single service callback held by YuntxPushCore; most remaining methods forward requests to
 * NativeInterface or to service stubs. A login starts in connect or autoConnect, which build the
 * UserAgent (its init callback picks server addresses through initNativeServer). prepareConnect
 * then uses mConnecting to stop overlapping attempts and calls doConnect, which issues the native
 * connect. The native side answers through onAuthEvent, which ends in notifyConnect or
 * notifyConnectEvent, and both clear mConnecting. Logout can be delayed through the disconnect
 * runnable on mHandler; the onLogout paths cancel it and may tear down the user session.
 */
package com.yuntongxun.ecsdk.core.network;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.ECPresenceType;
import com.yuntongxun.ecsdk.Logger;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.booter.Alarm;
import com.yuntongxun.ecsdk.booter.CCPReceivers;
import com.yuntongxun.ecsdk.booter.CoreServiceHelper;
import com.yuntongxun.ecsdk.core.ECCoreControlManager;
import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.core.NativeCallBackHandler;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.ThirdPluginDataCache;
import com.yuntongxun.ecsdk.core.debug.DebuggerTrace;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.filter.ECNotifyController;
import com.yuntongxun.ecsdk.core.filter.ECSDKNotificationMgr;
import com.yuntongxun.ecsdk.core.jni.Connector;
import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.model.CCPAccountStorage;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.CCPHandler;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.NetStatusUtil;
import com.yuntongxun.ecsdk.core.platformtools.SharedPreferencesUtils;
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
import com.yuntongxun.ecsdk.core.setup.AndroidDeviceIdFactory;
import com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder;
import com.yuntongxun.ecsdk.core.setup.SDKVersion;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;
import com.yuntongxun.ecsdk.exception.ECClientException;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnAuthListener so that native authentication results arrive at onAuthEvent and logout
 * notices arrive at the two onLogout overloads.
 */
public class YuntxAutoAuth extends IDispatcher.Stub implements NativeCallBackHandler.OnAuthListener {

    public static final int ERR_SERVICE_CORE_MAX_RELOGIN_TIME_OUT = 171032;

    /**
     * Schedules the delayed forced logout and the delayed auto-reconnect. It is null after
     * destroy, so every use checks it first.
     */
    private CCPHandler mHandler;
    /**
     * Set in prepareConnect just before doConnect and cleared only by notifyConnect or
     * notifyConnectEvent. While it is true, later prepareConnect calls return true without opening
     * a second native connection.
     */
    private boolean mConnecting = false;
    static final String TAG = ECLogger.getLogger(YuntxAutoAuth.class);

    protected ECCoreControlManager mCoreControlManager;
    /**
     * True from construction until the first doConnect or onAuthEvent clears it. The link id is
     * reset only on a connect attempt made before any auth result has arrived.
     */
    protected boolean mInit = false;
    /**
     * Last Connector parsed from an auth result. It may be null, and prepareConnect passes it to
     * notifyConnect even when it is stale or null.
     */
    protected Connector mConnector;
    /**
     * A non-null value makes isAvailable false and supplies the message returned by getInitError.
     */
    protected Exception mException;

    /**
     * Native callback handler handed over with each auth event. It is null before the first auth
     * result and after destroy, and the person-info and token methods depend on it.
     */
    protected NativeCallBackHandler mCoreConnect;
    /**
     * Forced logout that disConnect posts 60000 ms after a successful native disconnect. It
     * catches every exception so a failing logout does not escape into the handler.
     */
    private final Runnable disconnect = new Runnable() {
        @Override
        public void run() {
            try {
                onLogout(true);
            } catch (Exception e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get Exception on disconnect.onLogout()");
            }
        }
    };

    /**
     * Clears the service callback stored in YuntxPushCore, so a new instance starts with no
     * callback registered.
     */
    public YuntxAutoAuth(CCPHandler handler) {
        this.mHandler = handler;
        this.mInit = true;
        YuntxPushCore.setServiceCallback(null);
    }

    public void setCoreControlManager(ECCoreControlManager coreControlManager) {
        this.mCoreControlManager = coreControlManager;
    }

    public boolean isCoreControlAvailable() {
        return this.mCoreControlManager != null;
    }

    public void setInitException(Exception e) {
        this.mException = e;
    }

    @Override
    public boolean isAvailable() {
        // True only when a core control manager has been set and no init exception is recorded.
        return isCoreControlAvailable() && mException == null;
    }

    @Override
    public String getInitError() {
        return mException == null ? null : mException.getLocalizedMessage();
    }

    /**
     * Cancels a pending delayed logout and a pending auto-reconnect before dropping the handler.
     * Afterwards disConnect and autoAuth can no longer schedule anything, because they skip
     * scheduling when mHandler is null.
     */
    public void destroy() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.disconnect);
            this.mHandler.removeCallbacks(this.authConnect);
        }
        this.mCoreConnect = null;
        this.mCoreControlManager = null;
        this.mConnector = null;
        this.mException = null;
        this.mHandler = null;
    }

    @Override
    public void disConnect(String mode) {
        YuntxPushCore.setCallIntent(null);
        // Stores an empty user id for the core service before any teardown runs.
        CoreServiceHelper.setUserid(YuntxPushCore.getContext(), "");
        ECSDKNotificationMgr.getInstance().resetNotificationCount();
        ECDevice.NotifyMode notifyMode = ECDevice.NotifyMode.valueOf(mode);
        boolean isNotify = notifyMode == ECDevice.NotifyMode.IN_NOTIFY;
        YuntxPushCore.markNotifyMode(isNotify);
        if (notifyMode != ECDevice.NotifyMode.IN_NOTIFY) {
            int ret = NativeInterface.disConnectToCCP();
            if (this.mHandler != null && ret == 0) {
                this.mHandler.postDelayed(disconnect, 60000L);
                return;
            }

        }
        onLogout(!isNotify);
    }


    @Override
    public Connector onAuthEvent(int code, String errorMsg,
                                 NativeCallBackHandler dispatcher) {
        if (!UserAgent.isReady()) {
            NativeInterface.disConnectToCCP();
            return null;
        }
        // Clears mInit so that later doConnect calls keep the link id set by this session.
        mInit = false;
        this.mCoreConnect = dispatcher;
        YuntxPushCore.connectCode = code;
        // errorMsg carries the payload that Connector.create parses, and the result can be null.
        this.mConnector = Connector.create(errorMsg);
        if (this.mConnector != null && mConnector.isKick()) {
            notifyConnectEvent(175004, mConnector.kickoffText);
            return null;
        }
        if (code == 200) {
            if (this.mConnector == null) {
                ECLogger.e(TAG, "[onAuthEvent] auth fail , connector null");
                notifyConnectEvent(559999, "");
                return null;
            }
            ECLogger.e(TAG, "[onAuthEvent] " + mConnector.toString());
            // Applies the big-group setting from the connector's ext options before any client
            // hears about the connection.
            this.mConnector.setBigGroupMode(mConnector.extOpts);
            if (UserAgent.isReady()) {
                UserAgent.setDefaultLoginMode();
                notifyConnect(this.mConnector);
            }
            // Only when the connector asks for it does this query calls through the call service,
            // with 0 and no listener.
            if (mConnector.isQueryOfflineCall()) {
                try {
                    YuntxPushCore.getCallServiceStub().queryCall(0, null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return this.mConnector;
        }
        // Any code other than 200 goes to the client unchanged as a disconnect event, with the raw
        // message as its description.
        this.notifyConnectEvent(code, errorMsg);
        return null;
    }

    @Override
    public void onLogout(boolean force) {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.disconnect);
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.authConnect);
        }

        if (force) {
            if (UserAgent.isReady()) {
                ECLogger.d(TAG, "isReady1 %b", UserAgent.isReady());
                UserAgent.setLinkId("");
                this.notifyDeviceDisconnect();
                ECLogger.i(TAG, "logout account : " + UserAgent.getUserid() + " , isOnline : " + YuntxPushCore.isOnline());
                this.onPrepareDestroy();
            }
        }
        if (YuntxPushCore.isServiceCallbackAvailable()) {
            try {
                YuntxPushCore.getServiceCallback().onLogout();
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException ");
            }
        }
    }

    @Override
    public void onLogout(boolean force, String detail, int status, int reasonType) {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(disconnect);
        }

        if (force && UserAgent.isReady() && status == 200) {
            ECLogger.d(TAG, "isReady2 %b", UserAgent.isReady());
            UserAgent.setLinkId("");
            this.notifyDeviceDisconnect();
            ECLogger.i(TAG, "logout account : " + UserAgent.getUserid() + " , isOnline : " + YuntxPushCore.isOnline());
            this.onPrepareDestroy();
        }
        if (YuntxPushCore.isServiceCallbackAvailable()) {
            try {
                YuntxPushCore.getServiceCallback().onLogoutResult(reasonType, status, detail);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException ");
            }
        }
    }

    /**
     * Shared by both logout paths and notifyConnectEvent to mark the device OFFLINE.
     */
    private void notifyDeviceDisconnect() {
        YuntxPushCore.setDeviceState(ECDevice.ECDeviceState.OFFLINE);
    }

    @Override
    public String queryErrorDescribe(int errorCode) {
        return NativeInterface.queryErrorDescribe(errorCode);
    }

    @Override
    public IVoIPService getCallService() {
        return YuntxPushCore.getCallServiceStub();
    }

    @Override
    public ICallService getVideoCaptureService() {
        return YuntxPushCore.getVideoCaptureStub();
    }

    @Override
    public IVoIPSetupService getCallSetupService() {
        return YuntxPushCore.getCallSetupServiceStub();
    }

    @Override
    public ICustomerService getCustomerService() {
        return YuntxPushCore.getCustomerServiceStub();
    }

    @Override
    public IChatService getChatService() {
        return YuntxPushCore.getChatService();
    }

    @Override
    public ICooperateService getCooperateService() {
        return YuntxPushCore.getCooperServiceStub();
    }

    @Override
    public IMeetingService getMeetingService() {
        return YuntxPushCore.getMeetingService();
    }

    @Override
    public IGroupService getGroupService() {
        return YuntxPushCore.getGroupServiceStub();
    }

    @Override
    public ILiveStreamService getLiveStreamService() {
        return YuntxPushCore.getLiveStreamServiceStub();
    }

    @Override
    public ILiveChatRoom getLiveChatRoom() {
        return YuntxPushCore.getLiveChatRoom();
    }

    @Override
    public IShareMeetingProxy getShareMeetingService() {
        return YuntxPushCore.getShareMeetingService();
    }

    @Override
    public String setOnlineSubState(int subState) {
        return NativeInterface.setOnlineSubState(subState);
    }

    @Override
    public String setPresenceType(String presenceType) {
        ECLogger.d(TAG, "setPresenceType %s ", presenceType);
        return NativeInterface.publishPresence(
                1,
                ECPresenceType.valueOf(presenceType).ordinal() + 1, "");
    }

    @Override
    public void setServerAddr() {
        initNativeServer();
    }

    @Override
    public boolean connect(YuntxAuthParameters authParameters) {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.authConnect);
        }
        YuntxPushCore.initRemote();
        try {
            UserAgent.create(authParameters,
                    new UserAgent.OnUserAgentInitListener() {

                        @Override
                        public void onUserAgentInit() {
                            initNativeServer();
                        }
                    });
            if (UserAgent.isReady()) {
                ECSDKNotificationMgr.getInstance().resetNotificationCount();
                YuntxPushCore.markNotifyMode(false);
                ECLogger.d(TAG, "Connect from userid %s",
                        UserAgent.getUserid());
                return this.prepareConnect();
            }
        } catch (ECClientException e) {
            ECLogger.printErrStackTrace(TAG, e, "get ECClientException on connect");
        }

        return false;
    }

    public void initNativeServer() {
        // SANDBOX is chosen if the core is in sandbox, the agent is in user mode, or it is not
        // connecting publicly; PRODUCE needs all three to be false. For example, user mode alone
        // gives SANDBOX and the config-file path, while non-user mode takes the DNS path.
        ECLogger.d(TAG, "initNativeServer begin =" + UserAgent.inUserMode());
        ECCoreControlManager.ServerType type = ECCoreControlManager.ServerType.PRODUCE;
        if (YuntxPushCore.isSandbox() || UserAgent.inUserMode() || !UserAgent.inConnectPublic()) {
            type = ECCoreControlManager.ServerType.SANDBOX;
        }
        if (UserAgent.inUserMode()) {
            ECLogger.d(TAG, "initNativeServer inUserMode ");
            setNewServerAddress(type);
        } else {
            ECLogger.d(TAG, "initNativeServer not inUserMode");
            setDNSServerAddress(type);
        }
        ECLogger.d(TAG, "initNativeServer end ");
    }

    /**
     * In PRODUCE mode, once setInternalDNS1 has stored ENABLE=1, the saved IP, PORT and MODE are
     * used, defaulting to "", 0 and 0. Otherwise a fixed host with mode 2 and port 8999 is used.
     * SANDBOX always uses its own fixed host.
     */
    private void setDNSServerAddress(ECCoreControlManager.ServerType type) {

        ECLogger.d(TAG, "setDNSServerAddress ");
        CCPSDKCore.getAccountStorage();
        // Uses the same version constant that setNewServerAddress passes to setServerArr.
        NativeInterface.setSdkVersion(5005001);

        if (type == ECCoreControlManager.ServerType.PRODUCE) {
            if (isTwoServer()) {
                String dns = (String) SharedPreferencesUtils.getParam(YuntxPushCore.getContext(), "IP", "");
                int port = (Integer) SharedPreferencesUtils.getParam(YuntxPushCore.getContext(), "PORT", 0);
                int mode = (Integer) SharedPreferencesUtils.getParam(YuntxPushCore.getContext(), "MODE", 0);

                NativeInterface.setInternalDNS(mode, dns, port);
                ECLogger.d(TAG, "getpara dns = " + dns + "," + "port = " + port + ",mode = " + mode);
            } else {
                NativeInterface.setInternalDNS(2,
                        "lb.server.example",
                        8999);
            }
        } else {
            NativeInterface.setInternalDNS(2,
                    "sandbox.server.example",
                    8999);
        }
    }

    private void setNewServerAddress(ECCoreControlManager.ServerType type) {
        // First sets internal DNS to mode 0 with an empty host and port 9060, then passes the
        // config-file path, the version constant and the server type to the native layer. The
        // return value is only logged.
        ECLogger.d(TAG, "setNewServerAddress ");
        CCPAccountStorage storage = CCPSDKCore.getAccountStorage();
        // The native layer reads the server list from this config file in the SDK directory
        String pathName = new File(storage.getECSDKDir(), "sdk_server_config").getAbsolutePath();
        NativeInterface.setInternalDNS(0,
                "",
                9060);
        // The native layer gets the enum position, so reordering the ServerType constants changes
        // the value it receives.
        int ret = NativeInterface.setServerArr(ECSDKUtils.nullAsNil(pathName), 5005001, type.ordinal());
        ECLogger.d(TAG, "[setNewServerAddress] ret : %d ,pathName: %s ,sdkVersion %s ,type %s", ret, pathName, "6.4.2.4", type);
    }

    /**
     * Posted by autoAuth with a 3000 ms delay. connect and the one-argument onLogout remove it.
     */
    public final Runnable authConnect = new Runnable() {

        @Override
        public void run() {
            Logger.e(TAG, "auto connect");
            ECLogger.e(TAG, "auto connect");
            autoConnect();
        }
    };

    /**
     * Works like connect, but the UserAgent is rebuilt from stored state through autoCreate, and
     * notification counts and notify mode are not reset. It returns the result of prepareConnect,
     * or false.
     */
    public boolean autoConnect() {
        try {
            Logger.e(TAG, "service oncreate begin");
            ECLogger.e(TAG, "service oncreate begin");
            YuntxPushCore.initRemote();
            UserAgent.autoCreate(new UserAgent.OnUserAgentInitListener() {

                @Override
                public void onUserAgentInit() {
                    initNativeServer();
                }
            });
            if (UserAgent.isReady()) {
                ECLogger.d(TAG, "autoConnect userid %s", UserAgent.getUserid());
                return this.prepareConnect();
            }
        } catch (ECClientException e) {
            ECLogger.printErrStackTrace(TAG, e, "auto connect fail ");
        }
        return false;
    }

    /**
     * Releases the UserAgent, then the core model, then exits the core service. Both logout paths
     * call it only after marking the device offline.
     */
    public void onPrepareDestroy() {
        UserAgent.release();
        CCPSDKCore.release();
        CoreServiceHelper.exit(YuntxPushCore.getContext(), true);
    }

    public boolean prepareConnect() {
        // Setup runs even when no connection will follow. If the core is already online, the
        // client is told it is connected (with the cached connector) and true is returned without
        // a native call. A call that arrives during an attempt also returns true.
        NetStatusUtil.dumpNetStatus(YuntxPushCore.getContext());
        PusherNotifyBuilder.init();
        if (SDKVersion.isSupportMedia()) {
            YuntxPushCore.getRingPlayer().init();
        }
        if (YuntxPushCore.isOnline()) {
            ECLogger.v(TAG, "sdk isOnline ,then ignore connect request .");
            this.notifyConnect(this.mConnector);
            return true;
        }
        if (mConnecting) {
            ECLogger.d(TAG, "is auto connecting");
            return true;
        }
        this.mConnecting = true;
        DebuggerTrace.initTraceFlag();
        return this.doConnect();
    }

    public boolean doConnect() {
        // Runs once per fresh instance, because onAuthEvent also clears mInit.
        if (mInit) {
            UserAgent.setLinkId("");
            mInit = false;
        }
        String userName = UserAgent.getUserid();
        String clientIp = UserAgent.getIp();
        String comId = UserAgent.getExtOpts();
        String token = UserAgent.getToken();
        String appkey = UserAgent.getAppkey();
        String timestamp = UserAgent.getTimestamp();
        String device_id = AndroidDeviceIdFactory.get();
        int netType = NetStatusUtil.transferNetType(YuntxPushCore.getContext());
        int mode = UserAgent.getMode();
        int authTypeValue = UserAgent.getAuthType().getAuthTypeValue();
        String packageName = ECSDKUtils.nullAsNil(YuntxPushCore
                .getPackageName());
        String language = ECSDKUtils.nullAsNil(Locale.getDefault().toString());
        int uiVersion = AndroidDeviceIdFactory.target();
        ECLogger.d(TAG, "connect to server by type = " + uiVersion);
        // Only non-empty values go into extOpts. comId is parsed with Integer.valueOf, so "12"
        // becomes {"comId":12} and must be numeric.
        JSONObject extOpts = new JSONObject();
        try {
            if (!TextUtils.isEmpty(clientIp)) {
                extOpts.put("clientIp", clientIp);
            }
            if (!TextUtils.isEmpty(comId)) {
                extOpts.put("comId", Integer.valueOf(comId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The native call returns a serialized result that RetValueSerialNumber parses. A false
        // result is reported as a disconnect carrying its return value, and that also clears
        // mConnecting. The authentication outcome arrives separately through onAuthEvent.
        String connectToCCP = NativeInterface.connectToCCP(
                userName, token, appkey, uiVersion, device_id,
                netType, mode, authTypeValue, timestamp,
                packageName, language, ECSDKUtils.buildSubDevice(), "", extOpts.toString());
        ECLogger.d(TAG, "[connectToCCP] Result : %s ,userId: %s , appKey %s , device_id %s , netType %d , mode %d , authTypeValue %d ,packageName %s",
                connectToCCP, userName, appkey, device_id, netType, mode, authTypeValue, packageName);
        RetValueSerialNumber retNo = RetValueSerialNumber
                .from(connectToCCP);
        if (!retNo.isRetTrue()) {
            notifyConnectEvent(retNo.getRetvalue(), "");
            return false;
        }
        return true;
    }

    /**
     * Clears mConnecting so a later prepareConnect can retry, and marks the device offline. Code
     * 100 is logged at info level and every other code at error level. The code and description
     * are forwarded to the client's onDisconnect.
     */
    public void notifyConnectEvent(int errcode, String kickDesc) {
        this.mConnecting = false;
        this.notifyDeviceDisconnect();
        if (errcode == 100) {
            ECLogger.i(TAG, "Registering cloud communications server [100]");
        } else {
            ECLogger.e(TAG, "register error: " + errcode);
        }
        if (YuntxPushCore.isServiceCallbackAvailable()) {
            try {
                YuntxPushCore.getServiceCallback().onDisconnect(errcode, kickDesc);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on call notifyDisConnect");
            }
        }
    }

    /**
     * Clears mConnecting and marks the device ONLINE. When a client callback exists, onConnect
     * runs before the connector goes to ECNotifyController, and the connector may be null when
     * prepareConnect calls this while already online. The chat service's notifyPush runs whether
     * or not a callback exists.
     */
    public void notifyConnect(Connector connector) {
        this.mConnecting = false;
        ECLogger.d(TAG, "[onConnect] connect success by userId : %s", UserAgent.getUserid());
        YuntxPushCore.setDeviceState(ECDevice.ECDeviceState.ONLINE);
        ECLogger.d(TAG, "checkSelfApp notifyConnect");
        if (YuntxPushCore.isServiceCallbackAvailable()) {
            ECLogger.d(TAG, "checkSelfApp notifyConnect avaiable");
            try {
                YuntxPushCore.getServiceCallback().onConnect();
                ECNotifyController.onConnectorVersion(connector);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on call notifyConnect");
            }
        }

        if (YuntxPushCore.getChatService() != null) {
            YuntxPushCore.getChatService().notifyPush();
        }
    }

    /**
     * Calls mCoreConnect directly, so it must already be set; getPersonInfo checks this before
     * calling. A callback entry keyed by the result is stored when the core runs in remote mode or
     * a listener is given, even if that listener is null.
     */
    public String syncContactInfo(String softVersion, final OnSyncContactListener listener) {
        RetValueSerialNumber ret = RetValueSerialNumber.from(this.mCoreConnect.getPersonInfo(softVersion));
        if (YuntxPushCore.mRemote || listener != null
        ) {
            CallBackMgr.putServiceCallback(ret,
                    new CallBackMgr.ServiceCallbackEntry(softVersion, listener));
        }
        return ret.from();
    }

    /**
     * Callback type that syncContactInfo stores so the person-info answer can be delivered later.
     */
    public interface OnSyncContactListener extends IListener {
        void onSyncContact(String personInfo);
    }

    @Override
    public boolean isSupportCooper() {
        return YuntxPushCore.isCooperReady();
    }

    @Override
    public boolean isSupportMedia() {
        return SDKVersion.isSupportMedia();
    }

    @Override
    public boolean isSupportVideo() {
        return SDKVersion.isSupportVideo();
    }

    @Override
    public boolean isSupportMeeting() {
        return SDKVersion.isSupportMeeting();
    }

    @Override
    public int setCycleKeepAlive(boolean enabled) {
        NativeCallBackHandler.isEnable = enabled;
        final Context context = YuntxPushCore.getContext();
        if (enabled) {
            CCPReceivers.AlarmReceiver.stopAwaker(context);
            CCPReceivers.AlarmReceiver.stopBumper(YuntxPushCore.getContext());
            Alarm.stopAlarm(YuntxPushCore.getContext());
        } else {
            CCPReceivers.AlarmReceiver.reKeepAwaker(context);
        }
        return NativeInterface.setCycleKeepAlive(enabled);
    }

    @Override
    public int setHttpsPort(int mode, int externalPort, int internalPort) {
        return NativeInterface.setHttpsPort(mode, externalPort, internalPort);
    }

    @Override
    public void switchServerEvn(boolean isSandbox) {
        if (mCoreControlManager == null) {
            ECLogger.d(TAG, "core controller null");
            return;
        }
        this.mCoreControlManager.setSandbox(isSandbox);
    }

    @Override
    public void setPrivateCloud(String serverNode, String product) {
        if (mCoreControlManager == null) {
            ECLogger.d(TAG, "core controller null");
            return;
        }

        this.mCoreControlManager.setPrivateCloud(serverNode, product);
    }

    @Override
    public int setNetworkProxy(String proxyIP, int proxyPort, int proxyType, String userId, String pass, int auth) {
        return NativeInterface.setNetworkProxy(proxyIP, proxyPort, proxyType, userId, pass, auth);
    }

    @Override
    public void setKeepAliveTimeout(int keepaliveTimer, int idle) {
        NativeInterface.setKeepAliveTimeout(keepaliveTimer, idle);
    }

    @Override
    public void setTimeOutAckResp(int timerout, int resent) {
        NativeInterface.setTimeOutAckResp(timerout, resent);
    }

    @Override
    public void setTimeOutFileResp(int delay) {
        NativeInterface.setTimeOutFileResp(delay);
    }

    @Override
    public void setMediaPacketTimeout(int timeout) {
        NativeInterface.setMediaPacketTimeout(timeout);
    }

    @Override
    public String getUserState(String[] names) {
        if (ECSDKUtils.isNullOrNil(names)) {
            return RetValueSerialNumber
                    .from(170012);
        }
        return NativeInterface.getUserState(names);
    }

    @Override
    public String setPersonInfo(PersonInfo info) {
        if (this.mCoreConnect != null) {
            return this.mCoreConnect.setPersonInfo(info);
        }
        return RetValueSerialNumber.from(170003);
    }

    @Override
    public int enableSecureTansport(boolean compress, boolean encryp, boolean packet) {
        return NativeInterface.enableSecureTansport(compress, encryp, packet);
    }

    @Override
    public void reportHuaWeiToken(String token) {
        if (this.mCoreConnect != null) {
            this.mCoreConnect.reportHuaWeiToken(token);
        }
    }

    @Override
    public void reportDeviceTokenForce(String token) {
        if (this.mCoreConnect != null) {
            this.mCoreConnect.reportDeviceTokenForce(token);
        }
    }

    @Override
    public String getPersonInfo(String uid) {
        if (this.mCoreConnect != null) {
            return this.syncContactInfo(uid, null);
        }
        return RetValueSerialNumber.from(170003);
    }

    @Override
    public void setServiceCallback(IServiceCallback callback) {
        YuntxPushCore.setServiceCallback(callback);
    }

    @Override
    public void unregisterCallback(IServiceCallback callback) {
        setServiceCallback(null);
    }

    @Override
    public String getOnlineMultiDevice() {
        return NativeInterface.getOnlineMultiDevice();
    }

    @Override
    public boolean isOnline() {
        return YuntxPushCore.isOnline();
    }

    @Override
    public void setPullAllVersionRule(boolean bAllVersion) {
        YuntxPushCore.setPullAllVersionRule(bAllVersion);
    }

    @Override
    public int setInternalDNS1(int mode, String address, int port, boolean https) {
        ECLogger.d(TAG, "setInternalDNS1 mode " + mode + " dns " + address + " port " + port + " isBalanceHttps " + https);
        SharedPreferencesUtils.setParam(YuntxPushCore.getContext(), "ENABLE", 1);
        SharedPreferencesUtils.setParam(YuntxPushCore.getContext(), "IP", address);
        SharedPreferencesUtils.setParam(YuntxPushCore.getContext(), "PORT", port);
        SharedPreferencesUtils.setParam(YuntxPushCore.getContext(), "MODE", mode);

        return NativeInterface.setDNS(mode, address, port, https);
    }

    @Override
    public String setPushDisplayDetail(int detail) {
        return YuntxPushCore.getChatService().setPushDisplayDetail(detail);
    }

    @Override
    public void setDeviceInfo(String type) {
        if (this.mCoreControlManager == null) {
            ECLogger.d(TAG, "core controller null");
            return;
        }
        this.mCoreControlManager.setDeviceInfo(type);
    }

    @Override
    public int setAppInfo(String info) {
        return NativeInterface.setAppInfo(info);
    }


    @Override
    public void setCurrentDeviceType(String type) {
        YuntxPushCore.setCurrentDeviceType(type);
    }

    @Override
    public String buildRedPacketData() {
        return ThirdPluginDataCache.buildRedData();
    }

    @Override
    public boolean hasValue(String key) {
        Boolean value = ThirdPluginDataCache.getBValue(key);
        return value != null && value.booleanValue();
    }

    @Override
    public void initNotifyOptions(final ECNotifyOptions options) {
        if (options == null) {
            return;
        }

        ECLogger.d(TAG, "init Notify options.");
        PusherNotifyBuilder
                .init(options);
    }

    @Override
    public void onLVSResult(String host, int port, int addType) {
        if (!UserAgent.isReady()) {
            ECLogger.e(TAG, "[onLVSResult] UserAgent not ready~");
            return;
        }
        ECLogger.d(TAG, "[onLVSResult] ip :" + host + " ,port:" + port + ",type" + addType);
        UserAgent.setLVSServer(host, port, addType);
    }

    @Override
    public void onLogInfo(String log) {
        if (YuntxPushCore.isServiceCallbackAvailable()) {
            try {
                YuntxPushCore.getServiceCallback().onLogInfo(log);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException ");
            }
        }
    }

    @Override
    public String muteNotify(String id, int operation) {
        return IMNativeInterface.setMuteNotify(id, operation);
    }

    @Override
    public String Disturb(String id, boolean bflag) {
        return IMNativeInterface.setDisturb(id, bflag);
    }

    @Override
    public void onJAVALogInfo(String log) {
    }

    @Override
    public void setCLog(boolean bflag, int filter) {
        ECLogger.d(TAG, "setcustomclog isopen =" + bflag + ",level = " + filter);
        DebuggerTrace.setCEnable(bflag, filter);
    }

    @Override
    public void setMode(int mode) {
        YuntxPushCore.setMode(mode);
    }

    @Override
    public String getKey() {
        if (!UserAgent.isReady()) {
            return "";
        }
        return UserAgent.getAppkey();
    }

    @Override
    public void androidFrontToBack(boolean backgroud) {
        NativeInterface.setFrontToBack(backgroud);
    }

    /**
     * Schedules an automatic reconnect after a short delay.
     */
    public void autoAuth() {
        // Does nothing once destroy has cleared the handler. connect or the one-argument onLogout
        // can cancel the 3000 ms delay before it fires.
        if (this.mHandler != null) {
            this.mHandler.postDelayed(this.authConnect, 3000L);
        }
    }

    /**
     * True only when the stored ENABLE value is 1, which setInternalDNS1 writes; the default is 0.
     */
    public boolean isTwoServer() {
        return (Integer) SharedPreferencesUtils.getParam(YuntxPushCore.getContext(), "ENABLE", 0) == 1 ? true : false;
    }
}
