/*
 * Acts as the single process-wide facade that forwards SDK configuration, login, presence and push
 * requests to an IDispatcher service and hands out the per-feature manager objects. setDispatcher
 * installs the dispatcher and registers a DispatchServiceCallback stub on it. initController then
 * builds the messaging, group, desk, call, video, meeting and optional controllers from the
 * dispatcher's sub-services, and register connects with the auth parameters. Asynchronous requests
 * get a serial number back and park their listener in CallBackMgr until the callback stub delivers
 * the reply; immediate failures go to the listener straight away. destroy tears down the
 * controllers, unregisters the callback and clears the shared instance.
 */
package com.yuntongxun.ecsdk.core;

import android.app.PendingIntent;
import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECCooperateManager;
import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveStreamManager;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.ECPresenceType;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.call.CallController;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingController;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.network.IDispatcher;
import com.yuntongxun.ecsdk.core.network.IServiceCallback;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.PhoneUtil;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.core.service.CallSetupServiceStub;
import com.yuntongxun.ecsdk.core.service.ICallService;
import com.yuntongxun.ecsdk.core.service.IChatService;
import com.yuntongxun.ecsdk.core.service.ICooperateService;
import com.yuntongxun.ecsdk.core.service.ILiveChatRoom;
import com.yuntongxun.ecsdk.core.service.ILiveStreamService;
import com.yuntongxun.ecsdk.core.service.IShareMeetingProxy;
import com.yuntongxun.ecsdk.core.setup.SDKServerInitHelper;
import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

/**
 * Most forwarding methods share one shape. A null dispatcher gives an early return or an error
 * code, and a RemoteException is logged and turned into -1, false, null or an error code.
 * Otherwise the remote result is passed back unchanged.
 */
public class DispatchController {
    static final String TAG = ECLogger.getLogger(DispatchController.class);
    /**
     * 当前应用上下文
     */
    final Context mContext;
    /**
     * 服务回调
     */
    private final IServiceCallback mServiceCallback = new DispatchServiceCallback(DispatchController.this);
    /**
     * 呼叫控制器
     */
    protected CallController mCallController;
    /**
     * 消息控制器
     */
    private MessagingController mMessagingController;
    /**
     * 视频采集
     */
    private VideoCaptureController mVideoCaptureController;

    /**
     * Built by initController only when isSupportMeeting is true, and also handed to the call
     * controller as its bridge.
     */
    private MeetingController mCoreMeetingController;

    private GroupController mGroupController;

    private CustomerServiceController mCustomerServiceController;

    private CooperateController mCooperateController;

    private LiveStreamController mLiveStreamController;

    /**
     * Created by initShareMeeting only when the dispatcher returns a non-null service; it stays
     * null otherwise.
     */
    private ConferenceManagerImpl mShareMeetingManager;

    /**
     * Created by initRoom only when the dispatcher returns a chat-room service; it stays null
     * otherwise.
     */
    private LiveManager mLiveManager;
    /**
     * 分发器
     */
    private IDispatcher mDispatcher;

    /**
     * 来电意图标识,呼入广播意图标识
     */
    private PendingIntent mPendingIntent;

    /**
     * 登出回调
     */
    ECDevice.OnLogoutListener mLogoutListener;
    /**
     * 登出回调
     */
    ECDevice.OnLogoutResultListener mLogoutResultListener;
    /**
     * 授权参数
     */
    private YuntxAuthParameters initParams;
    /**
     * 接收消息回调
     */
    OnChatReceiveListener mReceiveListener;
    /**
     * 连接状态监听
     */
    ECDevice.OnECDeviceConnectListener mConnectListener;

    /**
     * Receives the native and Java log lines that DispatchServiceCallback forwards on the UI
     * thread; it is set through setOnLog.
     */
    ECDevice.OnLogInfoListener logInfoListener;

    /**
     * Keeps the context exactly as passed in, which initController hands to the messaging and
     * group controllers, while mContext holds its application context. destroy nulls only this
     * one.
     */
    private Context mProviderContext;

    /**
     * Read by DispatchServiceCallback for every incoming message, offline batch and group notice.
     * True posts the listener call to the UI thread; false runs it on the thread delivering the
     * callback. It is static, so the choice applies across instances, and setMessageRunOnUI
     * changes it.
     */
    public static boolean isMainThread = true;

    /**
     * Lazily created by getInstance and replaceable by injectMockControllerForTest. destroy resets
     * it to null, so the next getInstance builds a fresh controller.
     */
    private static DispatchController sInstance;

    public DispatchController(Context context) {
        super();
        mContext = context.getApplicationContext();
        mProviderContext = context;
    }

    /**
     * Synchronized, so concurrent first calls create only one controller. The context argument
     * matters only on that first creation and is ignored afterwards.
     */
    public static synchronized DispatchController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DispatchController(context);
        }
        return sInstance;
    }

    /**
     * Installs the callback stub on the current dispatcher so remote events reach this
     * controller's listeners. A RemoteException is only logged, and events then have no registered
     * receiver.
     */
    private void initCallbackMethod() {
        if(mDispatcher != null) {
            try {
                mDispatcher.setServiceCallback(mServiceCallback);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on initCallbackMethod");
            }
        }
    }

    /**
     * Builds the cooperation controller only when the dispatcher reports support and returns a
     * service. A NoClassDefFoundError, raised when a class the module needs can't be loaded, is
     * swallowed. initController then continues with mCooperateController left null.
     */
    private void initCooper(IDispatcher dispatcher) throws RemoteException {
        if(dispatcher.isSupportCooper()) {
            try {
                ICooperateService cooperateService = dispatcher.getCooperateService();
                if(cooperateService != null) {
                    mCooperateController = new CooperateController(cooperateService);
                }
            }catch(NoClassDefFoundError e) {

            }
        }
    }

    /**
     * Same pattern as initCooper but without a support check; it hands the shared instance to the
     * live-stream controller.
     */
    private void initLiveStream(IDispatcher dispatcher) throws RemoteException {
        try {
            ILiveStreamService liveStreamService = dispatcher.getLiveStreamService();
            if (liveStreamService != null) {
                mLiveStreamController = new LiveStreamController(sInstance, liveStreamService);
            }
        }catch(NoClassDefFoundError e) {

        }
    }

    /**
     * Unlike the other optional initialisers, this one catches RemoteException itself, so a
     * failure here is silent and leaves mLiveManager null.
     */
    private void initRoom(IDispatcher dispatcher) {
        ECLogger.d(TAG, "initRoom begin");
        try {
            ILiveChatRoom chatRoom = dispatcher.getLiveChatRoom();
            if (chatRoom != null) {
                mLiveManager = new LiveManager(chatRoom);
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Same NoClassDefFoundError tolerance as initCooper; mShareMeetingManager stays null when the
     * service or its classes are unavailable.
     */
    private void initShareMeeting(IDispatcher dispatcher) throws RemoteException {
        try {
            IShareMeetingProxy shareMeetingProxy =  dispatcher.getShareMeetingService();
            if (shareMeetingProxy != null) {
                mShareMeetingManager = new ConferenceManagerImpl(sInstance, shareMeetingProxy);
                ECLogger.d(TAG, "init new conference sussess");
            }
        }catch(NoClassDefFoundError e) {

        }
    }


    /**
     * Replaces the shared instance so that getInstance returns the supplied object. It is
     * synchronized on the same class lock as getInstance.
     */
    public synchronized static void injectMockControllerForTest(DispatchController impl) {
        sInstance = impl;
    }

    /**
     * 设置服务分发服务组件
     * @param dispatcher
     */
    public void setDispatcher(IDispatcher dispatcher) {
        // A null dispatcher is ignored, so an already installed dispatcher and its callback
        // registration stay in place.
        if(dispatcher == null) {
            return;
        }
        this.mDispatcher = dispatcher;
        // Must follow the assignment, because initCallbackMethod reads mDispatcher to register the
        // stub.
        initCallbackMethod();
    }

    public IDispatcher getDispatcher() {
        return mDispatcher;
    }

    /**
     * 是否支持富媒体 音视频模块
     * @return
     */
    public boolean isSupportMedia() {
        // Returns false both when no dispatcher is set and when the remote call fails. Callers
        // therefore get the same answer for an unsupported feature and an unavailable dispatcher.
        try {
            if(mDispatcher != null) {
                return mDispatcher.isSupportMedia();
            }
            ECLogger.e(TAG, " isSupportMedia error , dispatcher null");
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on isSupportMedia");
        }
        return false;
    }

    /**
     * 是否支持会议模块
     * @return
     */
    public boolean isSupportMeeting() {
        try {
            if(mDispatcher != null) {
                return mDispatcher.isSupportMeeting();
            }
            ECLogger.e(TAG, " isSupportMeeting error , dispatcher null");
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on isSupportMeeting");
        }
        return false;
    }

    /**
     * 是否支持视频模块
     * @return
     */
    public boolean isSupportVideo() {
        try {
            if(mDispatcher != null) {
                return mDispatcher.isSupportVideo();
            }
            ECLogger.e(TAG, " isSupportVideo error , dispatcher null");
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on isSupportVideo");
        }
        return false;
    }

    /**
     * 安全传输设置
     * @param isTcp 是否开启TCP传输
     * @param isTls 是否TLS安全传输
     * @param isSignalTls 是否信令加密
     * @return
     */
    public int enableSecureTansport(boolean isTcp, boolean isTls, boolean isSignalTls) {
        // Returns 170003 when no dispatcher is set and -1 when the remote call throws; otherwise
        // the dispatcher's own code is passed back.
        if(null == mDispatcher) {
            return 170003;
        }
        try {
            return mDispatcher.enableSecureTansport(isTcp, isTls, isSignalTls);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on enableSecureTansport");
        }
        return -1;
    }

    /**
     * 设置网络代理
     * @param proxyAddress  代理地址
     * @param port      代理端口
     * @param type      代理类型
     * @param userName  代理的身份认证需要用
     * @param userpw    代理的身份认证需要用
     * @param useDns    是否通过代理做DNS查询
     * @return
     */
    public int setNetworkProxy(String proxyAddress, int port, int type,
                               String userName, String userpw, int useDns) {
        // Same return convention as enableSecureTansport; all six values are forwarded unchanged.
        if(null == mDispatcher) {
            return 170003;
        }
        try {
            return mDispatcher.setNetworkProxy(proxyAddress, port, type, userName, userpw, useDns);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setNetworkProxy");
        }
        return -1;
    }

    /**
     * 设置C debug日志开关
     *
     * @param enable true 开启 false 关闭
     * @param level 日志级别
     */
    public void setCLog(boolean enable, int level) {
        // Does nothing, without logging, when no dispatcher is set.
        if(mDispatcher == null) {
            return;
        }
        try {
            mDispatcher.setCLog(enable, level);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on enableSecureTansport");
        }
    }

    /**
     * 修改心跳设置
     *
     * @param cycleKeepAlive 修改心跳频率
     */
    public void setCycleKeepAlive(boolean cycleKeepAlive) {
        if(mDispatcher != null) {
            try {
                mDispatcher.setCycleKeepAlive(cycleKeepAlive);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setCycleKeepAlive");
            }
        }
    }

    /**
     * 设置心跳超时时间及管理器轮询周期
     *
     * @param t, 超时时间
     * @param c, 管理器轮询周期
     *
     */
    public void setKeepAliveTimeout(int t, int c) {
        // This timeout setter and the three after it call the dispatcher without a null check, so
        // they must only run after setDispatcher.
        try {
            mDispatcher.setKeepAliveTimeout(t,c);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setKeepAliveTimeout");
        }
    }

    /**
     * 设置音视频数据超时时间
     *
     *  @param t, 超时时间
     *
     */
    public void setMediaPacketTimeout(int t) {
        try {
            mDispatcher.setMediaPacketTimeout(t);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setMediaPacketTimeout");
        }
    }

    /**
     * 配置ack超时时间
     *
     *  @param t, 超时时间
     *  @param n, 重传次数
     *
     */
    public void setTimeOutAckResp(int t, int n) {
        try {
            mDispatcher.setTimeOutAckResp(t, n);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setTimeOutAckResp");
        }
    }

    /**
     * 配置文件类命令超时时间
     *
     * @param t, 超时时间
     *
     */
    public void setTimeOutFileResp (int t) {
        try {
            mDispatcher.setTimeOutFileResp(t);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setTimeOutFileResp");
        }
    }

    /**
     * 设置https端口及重试次数
     * @param https
     * @param nRetry
     * @param nTry
     */
    public int setHttpsPort(int https,int nRetry,int nTry) {
        // Same return convention as enableSecureTansport: 170003 without a dispatcher, -1 on a
        // remote failure.
        if (null == mDispatcher) {
            return 170003;
        }
        try {
            return mDispatcher.setHttpsPort(https,nRetry,nTry);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setHttpsPort");
        }
        return -1;
    }

    /**
     * 设置内部dns
     * @param index  索引
     * @param ip     dns ip
     * @param type   类型
     * @param enable true 启用dns false 禁用dns
     * @return
     */
    public int setInternalDNS1(int index, String ip, int type, boolean enable) {
        // Returns -1 both for a missing dispatcher and for a remote failure, unlike setHttpsPort,
        // which returns 170003 in the first case.
        if (null == mDispatcher) {
            return -1;
        }
        try {
            return mDispatcher.setInternalDNS1(index, ip, type, enable);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setInternalDNS1");
        }
        return -1;
    }

    /**
     * 设置服务器地址
     *
     * @throws RemoteException
     */
    public void setServerAddr() throws RemoteException {
        // Remote failures propagate to the caller here instead of being logged.
        if (mDispatcher != null) {
            mDispatcher.setServerAddr();
        }
    }

    /**
     * 切换服务器环境
     * @param isPre
     */
    public void switchServerEvn(boolean isPre) {
        if(null == mDispatcher) {
            ECLogger.e(TAG, " setPrivateCloud error , dispatcher null");
            return;
        }
        try {
            // The local server configuration is reset before the dispatcher switches environment.
            // If the remote call then throws, the reset has already happened.
            SDKServerInitHelper.resetServer(mContext);
            mDispatcher.switchServerEvn(isPre);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setPrivateCloud");
        }
    }

    /**
     * 设置设备信息
     * @param deviceInfo
     */
    public void setDeviceInfo(String deviceInfo) {
        if(null == mDispatcher) {
            ECLogger.e(TAG, " setDeviceInfo error , dispatcher null");
            return;
        }
        try {
            mDispatcher.setDeviceInfo(deviceInfo);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setDeviceInfo");
        }
    }

    /**
     * 设置当前设备类型
     */
    public void setCurrentDeviceType(ECDevice.AndroidDeviceType type) {
        int deviceType = 1;
        if(type == ECDevice.AndroidDeviceType.ANDROID_PHONE) {
            deviceType = 1;
        }else if(type == ECDevice.AndroidDeviceType.ANDROID_PAD) {
            deviceType = 11;
        }else if(type == ECDevice.AndroidDeviceType.ANDROID_LINE) {
            deviceType = 30;
        }else if(type == ECDevice.AndroidDeviceType.ANDROID_BOX) {
            deviceType = 32;
        }
        if(null == mDispatcher) {
            ECLogger.e(TAG, " setPullAllVersionRule error , dispatcher null");
            return;
        }
        try {
            mDispatcher.setCurrentDeviceType(String.valueOf(deviceType));
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setCurrentDeviceType");
        }
    }

    /**
     * 设置通信模式
     * @param mode
     */
    public void setMode(int mode) {
        if(null == mDispatcher) {
            ECLogger.e(TAG, " setMode error , dispatcher null");
            return;
        }
        try {
            mDispatcher.setMode(mode);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setMode");
        }
    }
    /**
     * 是否建立拉取全量信息版本机制
     * @param enable
     */
    public void setPullAllVersionRule(boolean enable) {
        if(null == mDispatcher) {
            ECLogger.e(TAG, " setPullAllVersionRule error , dispatcher null");
            return;
        }
        try {
            mDispatcher.setPullAllVersionRule(enable);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setPrivateCloud");
        }
    }
    /**
     * Forwards both addresses as given; without a dispatcher it only logs and returns.
     */
    public void setPrivateCloud(String apiAddr, String fileAddr) {
        if(null == mDispatcher) {
            ECLogger.e(TAG, " setPrivateCloud error , dispatcher null");
            return;
        }
        try {
            mDispatcher.setPrivateCloud(apiAddr, fileAddr);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setPrivateCloud");
        }
    }

    /**
     * 设置应用信息
     *
     * @param appInfo json格式的应用信息
     */
    public void setAppInfo(String appInfo) {
        // Null or empty JSON is rejected before the dispatcher is reached; a remote failure is
        // only printed.
        if(TextUtils.isEmpty(appInfo)) {
            ECLogger.e(TAG, "set setAppInfo json error  null");
            return;
        }
        try {
            mDispatcher.setAppInfo(appInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务分发底层授权返回错误信息
     * @return
     */
    public String getInitDetailMessage() {
        // Falls back to the fixed text "(unknown error)" when there is no dispatcher or the call
        // throws.
        if(null != mDispatcher) {
            try {
                return mDispatcher.getInitError();
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
            }
        }
        return "(unknown error)";
    }


    /**
     * 获取设备的dispatcher是否可用
     * @return
     */
    public boolean isDispatcherAvailable() {
        try {
            // Short-circuits, so the remote isAvailable is asked only when a dispatcher exists.
            return mDispatcher != null && mDispatcher.isAvailable();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on isAvailable for mDispatcher");
        }
        return false;
    }

    /**
     * 初始化
     */
    public void initController() {
        // Requires setDispatcher to have run first, because the dispatcher is used below without a
        // null check.
        IDispatcher dispatch = getDispatcher();
        try {
            IChatService chatService = dispatch.getChatService();
            // The messaging, group and desk controllers are created unconditionally. Messaging and
            // group receive the provider context and this controller.
            this.mMessagingController = MessagingController.getInstance(mProviderContext, chatService, this);

            this.mGroupController = GroupController.getInstance(mProviderContext, dispatch.getGroupService(), this);

            this.mCustomerServiceController = new CustomerServiceController(dispatch.getCustomerService());

            if(isSupportMedia()) {
                // The call controller exists only when media is supported, and video capture only
                // when video is also supported. The capture controller is then attached to the
                // call controller as its surface capture.
                this.mCallController =  CallController.getInstance(dispatch.getCallService(), dispatch.getCallSetupService());

                if(isSupportVideo()) {
                    this.mVideoCaptureController = new VideoCaptureController(dispatch.getVideoCaptureService());
                    if (this.mCallController != null) {
                        this.mCallController.setSurfaceCapture(mVideoCaptureController);
                    }
                }else{
                    ECLogger.d(TAG, "SDK not support video.");
                }
            }else{
                ECLogger.d(TAG, "SDK not support media.");
            }
            // These two lookups are only logged; their results are not kept.
            CallSetupServiceStub callSetupServiceStub = YuntxPushCore.getCallSetupServiceStub();
            ECLogger.d(TAG, "callSetupServiceStub = " + callSetupServiceStub);

            ECLogger.d(TAG, "meetingservicestub = " + YuntxPushCore.getMeetingService());

            if(isSupportMeeting()) {
                this.mCoreMeetingController = new MeetingController(this, dispatch.getMeetingService());
            }else{
                ECLogger.d(TAG, "SDK not support meeting.");
            }

            // Links the meeting controller to the call controller; when meetings are unsupported,
            // the bridge passed is null.
            if (mCallController != null) {
                this.mCallController.setBridge(mCoreMeetingController);
            }
            // The optional modules come last, so a failure to load them can't prevent the core
            // controllers. Any RemoteException in the earlier steps jumps to the catch and skips
            // every later step, leaving those controllers null.
            initCooper(dispatch);
            initLiveStream(dispatch);
            initShareMeeting(dispatch);
            initRoom(dispatch);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
        }
    }

    /**
     * 注册
     * @param parameters
     * @return
     */
    public boolean register(YuntxAuthParameters parameters) {
        try {
            // Stored before connecting, so getAuthParameters and isAuthAvailable reflect these
            // parameters even if the connect call fails.
            this.initParams = parameters;

            // Hands the incoming-call pending intent to the call controller, so setPendingIntent
            // must be called before register for the intent to take effect.
            if (mCallController != null)
                mCallController.setIncomingCallIntent(getCallPendingIntent());

            // Returns the dispatcher's connect result; a RemoteException gives false.
            return mDispatcher.connect(initParams);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
        }
        return false;
    }

    /**
     * 登出
     * @param notifyMode
     * @param logoutListener
     */
    public void logout(ECDevice.NotifyMode notifyMode, ECDevice.OnLogoutListener logoutListener) {
        // The listener is stored first so that DispatchServiceCallback.onLogout and onLogoutResult
        // can find it when the dispatcher reports completion.
        this.mLogoutListener = logoutListener;
        if(mDispatcher != null) {
            try {
                // A null mode falls back to NOT_NOTIFY, and the mode travels to the dispatcher by
                // its enum name.
                if(notifyMode == null) {
                    notifyMode = ECDevice.NotifyMode.NOT_NOTIFY;
                }
                mDispatcher.disConnect(notifyMode.name());
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
                if (mLogoutListener != null) {
                    mLogoutListener.onLogout();
                }
            }
        }else{
            // Without a dispatcher there is nothing to disconnect, so the listener is told at
            // once, on the calling thread.
            mLogoutListener.onLogout();
        }
    }


    /**
     * 带结果登出
     * @param notifyMode
     * @param logoutListener
     */
    public void logoutForResult(ECDevice.NotifyMode notifyMode, ECDevice.OnLogoutResultListener logoutListener) {
        this.mLogoutResultListener = logoutListener;
        if(mDispatcher != null) {
            try {
                if(notifyMode == null) {
                    notifyMode = ECDevice.NotifyMode.NOT_NOTIFY;
                }
                mDispatcher.disConnect(notifyMode.name());
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
                if (mLogoutResultListener != null) {
                    mLogoutResultListener.onLogout(170000, "");
                }
            }
        }else{
            // Without a dispatcher the result comes back immediately, as code 170000 with an empty
            // message.
            mLogoutResultListener.onLogout(170000, "");
        }
    }

    /**
     * 更新当前用户在线状态
     * @param presenceType
     */
    public void publishPresence(ECPresenceType presenceType, final ECDevice.OnSetPresenceListener listener) {
        // A null type fails at once with 170002, without touching the dispatcher.
        if(presenceType == null) {
            ECLogger.e(TAG, "set presence type fail , ECPresenceType null");
            if(null != listener) {
                listener.onSetPresence(ECSDKUtils.buildError(170002));
            }
            return;
        }
        int reqnumber;
        try {
            // The dispatcher's int result is read through RetValueSerialNumber. On success, its
            // serial number keys the listener in CallBackMgr until onSyncPresenceType delivers the
            // outcome. Otherwise getRetvalue is the error code handed to the listener right away.
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.setPresenceType(presenceType.name()));
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(null, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on publishPresence");
            // A failed remote call is reported to the listener as 170013.
            reqnumber = 170013;
        }
        if(null != listener) {
            listener.onSetPresence(ECSDKUtils.buildError(reqnumber));
        }
    }

    /**
     * 设置在线子状态
     * @param mode
     * @param listener
     */
    public void setOnlineSubState(final ECDevice.ECPresenceMode mode, final ECDevice.OnSetPresenceListener listener) {
        if (mode == null) {
            ECLogger.e(TAG, "set online state type fail , ECPresencemode null");
            if(null != listener) {
                listener.onSetPresence(ECSDKUtils.buildError(170002));
            }
            return;
        }
        int reqnumber;
        try {
            // Sends the enum's ordinal, so reordering the ECPresenceMode constants changes what
            // the dispatcher receives. The reply arrives in onSyncSetOnlineStateType.
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.setOnlineSubState(mode.ordinal()));
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(null, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setonline state");
            reqnumber = 170013;
        }
        if(null != listener) {
            listener.onSetPresence(ECSDKUtils.buildError(reqnumber));
        }
    }

    /**
     * 设置推送显示详情
     * @param infoType
     */
    public void setPushDisplayDetail(int infoType, final ECDevice.OnSetPushDisplayCompleteListener listener) {
        int reqnumber;
        try {
            // Same request-and-park scheme as publishPresence; immediate errors go to the
            // listener's onComplete.
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.setPushDisplayDetail(infoType));
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(null, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setDisturbByUserId");
            reqnumber = 170013;
        }
        if(null != listener) {
            listener.onComplete(ECSDKUtils.buildError(reqnumber));
        }
    }

    /**
     * 查询多端在线状态
     * @param listener
     */
    public void getOnlineMultiDevice(ECDevice.OnGetOnlineMultiDeviceListener listener) {
        int reqnumber;
        try {
            // The parked listener is answered by onSyncMultiDeviceState, which turns the
            // device-state list into an array.
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.getOnlineMultiDevice());
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(null, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on publishPresence");
            reqnumber = 170013;
        }
        if(null != listener) {
            listener.onGetOnlineMultiDevice(ECSDKUtils.buildError(reqnumber));
        }
    }

    /**
     * 获取用户当前状态
     * @param userIds
     * @param listener
     */
    public void getUsersState(String[] userIds, final ECDevice.OnGetUsersStateListener listener) {
        // A missing dispatcher is reported with the same 170002 code as an empty id array.
        if(ECSDKUtils.isNullOrNil(userIds) || mDispatcher == null) {
            ECLogger.e(TAG, "query user state error userid null");
            if(null != listener) {
                listener.onGetUsersState(ECSDKUtils.buildError(170002), "");
            }
            return;
        }
        try {
            int condition;
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.getUserState(userIds));
            if(rvs.isRetTrue()) {
                // The id array is stored with the listener in the callback entry, and
                // onGetUserState later passes the raw result string on.
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(userIds, listener));
                return;
            }
            condition = rvs.getRetvalue();
            if(null != listener) {
                listener.onGetUsersState(ECSDKUtils.buildError(condition), "");
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getUserState");
            if(null != listener) {
                listener.onGetUsersState(ECSDKUtils.buildError(170013), "");
            }
        }
    }

    /**
     * 设置当前用户的信息
     *
     * @param user
     * @param listener
     */
    public void setPersonInfo(final PersonInfo user, final ECDevice.OnSetPersonInfoListener listener) {
        if (user == null) {
            ECLogger.e(TAG, "set user info error info null");
            if(null != listener) {
                // Failures report version 0, since no server version is known.
                listener.onSetPersonInfoComplete(ECSDKUtils.buildError(170002), 0);
            }
            return;
        }
        try {
            int reqnumber;
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.setPersonInfo(user));
            if(rvs.isRetTrue()) {
                // The reply arrives through onSyncPersonInfo, which chooses the set or get
                // callback by the listener's type.
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(user, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
            if(null != listener) {
                listener.onSetPersonInfoComplete(ECSDKUtils.buildError(reqnumber), 0);
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getUserState");
            if(null != listener) {
                listener.onSetPersonInfoComplete(ECSDKUtils.buildError(170013), 0);
            }
        }
    }


    /**
     * 获取当前用户的信息
     *
     * @param listener
     */
    public void getPersonInfo(ECDevice.OnGetPersonInfoListener listener) {
        // Uses the user id from the stored auth parameters, so register must have been called
        // first.
        getPersonInfo(getAuthParameters().getUserId(), listener);
    }


    public void getPersonInfo(String userId, final ECDevice.OnGetPersonInfoListener listener) {
        // A null or empty id fails at once with 170002 and a null PersonInfo.
        if (ECSDKUtils.isNullOrNil(userId)) {
            ECLogger.e(TAG, "get user info error info null");
            if(null != listener) {
                listener.onGetPersonInfoComplete(ECSDKUtils.buildError(170002), null);
            }
            return;
        }
        try {
            int reqnumber;
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.getPersonInfo(userId));
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(userId, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
            if(null != listener) {
                listener.onGetPersonInfoComplete(ECSDKUtils.buildError(reqnumber), null);
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getUserState");
            if(null != listener) {
                listener.onGetPersonInfoComplete(ECSDKUtils.buildError(170013), null);
            }
        }
    }

    /**
     * 查询错误码描述
     * @return
     */
    public String queryErrorDescribe(int error) {
        try {
            // Returns null when the remote lookup throws.
            return mDispatcher.queryErrorDescribe(error);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通知前后台切换
     * @param isAppend
     */
    public void setAndroidFrontToBack(boolean isAppend) {
        if(mDispatcher != null) {
            try {
                mDispatcher.androidFrontToBack(isAppend);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setAndroidFrontToBack");
            }
        }
    }

    /**
     * 注册接收消息监听
     *
     * @param l
     */
    public void setOnChatReceiveListener(OnChatReceiveListener l) {
        // Forwarded to the desk controller only if initController has already created it. The
        // field itself is read by DispatchServiceCallback for every message event.
        this.mReceiveListener = l;
        if(this.mCustomerServiceController != null) {
            this.mCustomerServiceController.setOnChatReceiveListener(l);
        }
    }

    /**
     * 获取当前授权参数
     *
     * @return
     */
    public YuntxAuthParameters getAuthParameters() {
        return initParams;
    }

    /**
     * 是否授权登录
     *
     * @return
     */
    public boolean isAuthAvailable() {
        // True once register has stored parameters, whether or not the connection succeeded;
        // destroy resets it.
        return initParams != null;
    }

    /**
     * 来电，会议邀请等广播
     *
     * @return
     */
    public PendingIntent getCallPendingIntent() {
        return mPendingIntent;
    }

    /**
     * 注册连接状态监听
     *
     * @param connectListener
     */
    public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener connectListener) {
        this.mConnectListener = connectListener;
    }

    public void setOnLog(ECDevice.OnLogInfoListener logInfoListener) {
        this.logInfoListener = logInfoListener;
    }

    public ECDevice.OnECDeviceConnectListener getConnectListener() {
        return mConnectListener;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        // Must be set before register, because that is when the intent reaches the call
        // controller.
        this.mPendingIntent = pendingIntent;
    }

    public ICallService getCallService() {
        try {
            if(mDispatcher != null) {
                return mDispatcher.getVideoCaptureService();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ECChatManager getECChatManager() {
        // Only logs when the controller is missing; callers still get null before initController
        // or after destroy.
        if(mMessagingController == null) {
            ECLogger.e(TAG, "ECSDK not ready ECChatManager null");
        }
        return mMessagingController;
    }

    public ECGroupManager getECGroupManager() {
        // These getters check the dispatcher rather than the controller. With a dispatcher
        // present, they can still return null when the matching controller was never built.
        if(mDispatcher == null) {
            ECLogger.e(TAG, "ECSDK not ready ECGroupManager null");
            return null;
        }
        return mGroupController;
    }


    public ECDeskManager getECDeskManager() {
        if(mDispatcher == null) {
            ECLogger.e(TAG, "ECSDK not ready ECDeskManager null");
            return null;
        }
        return mCustomerServiceController;
    }

    public ECCooperateManager getCooperateManager() {
        if(mDispatcher == null) {
            return null;
        }
        return mCooperateController;
    }

    public ECLiveStreamManager getLiveStreamManager() {
        if(mDispatcher == null) {
            return null;
        }
        return mLiveStreamController;
    }

    public MeetingController getMeetingController() {
        if(mDispatcher == null) {
            ECLogger.e(TAG, "ECSDK not ready ECMeetingManager null");
            return null;
        }
        return mCoreMeetingController;
    }

    public ECConferenceManager getECShareMeetingManager() {
        if(mDispatcher == null) {
            return null;
        }
        return mShareMeetingManager;
    }

    public ECLiveChatRoomManager getECLiveChatRoomManager() {
        if(mDispatcher == null) {
            return null;
        }
        return mLiveManager;
    }

    public ECMeetingManager getECMeetingManager() {
        // Returns the same object as getMeetingController and is null under the same conditions.
        return getMeetingController();
    }

    /**
     * 获取当前通道建立状态
     *
     * @return
     */
    public boolean isOnline() {
        try {
            // A remote failure counts as offline.
            return mDispatcher != null && mDispatcher.isOnline();
        } catch(RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on isOnline");
        }
        return false;
    }

    /**
     * Both VoIP getters return the same CallController, which serves as both call and setup
     * manager; it is null when media is unsupported.
     */
    public ECVoIPCallManager getECVoIPCallManager() {
        if(mCallController == null) {
            ECLogger.e(TAG, "ECSDK not support ECVoIPCallManager null");
        }
        return mCallController;
    }

    public ECVoIPSetupManager getECVoIPSetupManager() {
        if(mCallController == null) {
            ECLogger.e(TAG, "ECSDK not support ECVoIPSetupManager null");
        }
        return mCallController;
    }

    /**
     * 设置通知选项
     *
     * @param apnsList
     */
    public void setNotifyOptions(ECNotifyOptions apnsList) {
        if(apnsList == null) {
            ECLogger.e(TAG, "init notify options fail");
            return;
        }
        try {
            // A remote failure is only logged.
            mDispatcher.initNotifyOptions(apnsList);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getUserState");
        }
    }

    public void destroy() {
        // Teardown runs in this order: CallBackMgr, then each controller's own destroy, then the
        // dispatcher callback registration, then the plain field resets.
        CallBackMgr.release();
        if(mMessagingController != null) {
            mMessagingController.destroy();
            mMessagingController = null;
        }
        if(mGroupController != null) {
            mGroupController.destroy();
            mGroupController = null;
        }
        if(mCallController != null) {
            mCallController.destroy();
            mCallController = null;
        }
        if(mCustomerServiceController != null) {
            mCustomerServiceController.destroy();
            mCustomerServiceController = null;
        }
        if(mCoreMeetingController != null) {
            mCoreMeetingController.destroy();
            mCoreMeetingController = null;
        }

        if(mLiveStreamController != null) {
            mLiveStreamController.destory();
            mLiveStreamController = null;
        }
        if(mDispatcher != null) {
            try {
                // mDispatcher is cleared only if unregistering succeeds; after a RemoteException
                // it remains set.
                mDispatcher.unregisterCallback(null);
                mDispatcher = null;
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on unregisterCallback ");
            }
        }
        mVideoCaptureController = null;
        mLogoutListener = null;
        mLogoutResultListener = null;
        mPendingIntent = null;
        mReceiveListener = null;
        mConnectListener = null;
        logInfoListener = null;
        initParams = null;
        mProviderContext = null;
        // Clearing the shared instance makes the next getInstance build a new controller with a
        // new callback stub.
        sInstance = null;
    }

    /**
     * 获取key
     * @return
     */
    public String getKey() {
        // Returns an empty string when there is no dispatcher or the remote call fails.
        // initialThirdPlugin passes this value as the BQMM key.
        try {
            if(mDispatcher != null) {
                return mDispatcher.getKey();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDataMap() {
        if(mDispatcher != null) {
            try {
                return mDispatcher.buildRedPacketData();
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getDataMap");
            }
        }
        return "";
    }

    public void reportHuaWeiToken(String token) {
        if(mDispatcher == null) {
            return;
        }
        // On Huawei devices, each underscore in a non-empty token is replaced by two hash signs,
        // so "ab_cd" becomes "ab##cd". Other tokens, including null or empty ones, go through
        // unchanged.
        if(!TextUtils.isEmpty(token) && PhoneUtil.isHuaweiDevices()) {
            token = token.replace("_", "##");
        }
        try {
            mDispatcher.reportHuaWeiToken(token);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on reportHuaWeiToken");
        }
    }


    /**
     * 强制上报DeviceToken
     *
     * @param token
     */
    public void reportDeviceTokenForce(String token) {
        if(mDispatcher == null) {
            return;
        }
        try {
            mDispatcher.reportDeviceTokenForce(token);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on reportTokenForce");
        }
    }

    /**
     * 设置消息回调是否在UI主线程执行
     * @param isMainThread
     */
    public void setMessageRunOnUI(boolean isMainThread) {
        ECLogger.d(TAG, "setMessageRunOnUI = " + isMainThread);
        // Writes the static flag that every DispatchServiceCallback reads, so the choice applies
        // from the next incoming event on.
        DispatchController.isMainThread = isMainThread;
    }

    public void initBqmm(String key) {
        Context application = YuntxApplicationContext.getContext();
        // A missing application context and a missing dispatcher both abort plugin initialisation.
        if(application == null || mDispatcher == null) {
            ECLogger.d(TAG, "initialThirdPlugin failed found context is null");
            return;
        }
        // Initialisation runs later on the UI thread, not inside this call.
        ECHandlerHelper.postRunnOnUI(new PluginInitRunnable(new BQMMIniter(application), key));
    }


    public void initialThirdPlugin() {
        Context application = YuntxApplicationContext.getContext();
        if(application == null || mDispatcher == null) {
            ECLogger.d(TAG, "initialThirdPlugin failed found context is null");
            return;
        }
        ECLogger.d(TAG, "init bqmm");
        // BQMM starts at once with the dispatcher key; the red-packet plugin is posted 2000 ms
        // later.
        ECHandlerHelper.postRunnOnUI(new PluginInitRunnable(new BQMMIniter(application), getKey()));
        ECLogger.d(TAG, "init redpacketplugin");
        ECHandlerHelper.postDelayedRunnOnUI(new PluginInitRunnable(new RedPacketIniter(application), ""), 2000L);
    }


    /**
     * This boolean variant sends the flag through Disturb, and the reply comes back in onSetDis.
     * An empty user id fails at once with 170002.
     */
    public void setMuteNotification(String userId, final boolean disturb, final ECDevice.OnSetDisturbListener listener) {
        if(ECSDKUtils.isNullOrNil(userId)) {
            if(null != listener) {
                listener.onResult(ECSDKUtils.buildError(170002));
            }
            return;
        }
        int reqnumber;
        try {
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.Disturb(userId, disturb));
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(userId, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setDisturbByUserId");
            reqnumber = 170013;
        }
        if(null != listener) {
            listener.onResult(ECSDKUtils.buildError(reqnumber));
        }
    }


    public void setMuteNotification(String userId, final ECDevice.MuteType type, final ECDevice.OnSetDisturbListener listener) {
        if(ECSDKUtils.isNullOrNil(userId)) {
            if(null != listener) {
                listener.onResult(ECSDKUtils.buildError(170002));
            }
            return;
        }
        int reqnumber;
        try {
            ECLogger.d(TAG, "setMuteNotification userid : " + userId + " type : " +type.value());
            // The mute type is sent as its value(), not its ordinal. The reply is matched in
            // onSetDis, like the boolean variant's.
            RetValueSerialNumber rvs = RetValueSerialNumber.from(mDispatcher.muteNotify(userId, type.value()));
            if(rvs.isRetTrue()) {
                CallBackMgr.putServiceCallback(rvs, new CallBackMgr.ServiceCallbackEntry(userId, listener));
                return;
            }
            reqnumber = rvs.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setDisturbByUserId");
            reqnumber = 170013;
        }
        if(null != listener) {
            listener.onResult(ECSDKUtils.buildError(reqnumber));
        }
    }

}
