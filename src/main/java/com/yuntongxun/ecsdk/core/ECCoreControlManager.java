/*
 * A lazily created, process-wide singleton that boots the native core. On first getInstance it
 * reads the native version, and when media is supported it checks media permissions and sets the
 * audio context. It then initializes the native interface, registers the IM, media, meeting,
 * live-stream, share-meeting and live chat-room plugins, and reports the current network. Optional
 * modules that fail to link are logged and skipped, while version or permission failures surface
 * as ECClientException. The plugin flags record what came up so destroy releases only those.
 * Server type, device info and private-cloud host and port go into ConfigFileStorage.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.util.Log;

import com.yuntongxun.ecsdk.booter.CoreServiceHelper;
import com.yuntongxun.ecsdk.core.debug.DebuggerTrace;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.jni.live.LiveStreamProcesser;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.NetStatusUtil;
import com.yuntongxun.ecsdk.core.platformtools.PermissionWorker;
import com.yuntongxun.ecsdk.core.service.CooperServiceStub;
import com.yuntongxun.ecsdk.core.service.LiveServiceRPC;
import com.yuntongxun.ecsdk.core.service.LiveStreamServiceStub;
import com.yuntongxun.ecsdk.core.service.ShareMeetingCallBackHandler;
import com.yuntongxun.ecsdk.core.service.ShareMeetingProxyImpl;
import com.yuntongxun.ecsdk.core.setup.SDKVersion;
import com.yuntongxun.ecsdk.core.storage.ConfigFileStorage;
import com.yuntongxun.ecsdk.exception.ECClientException;
import com.yuntongxun.ecsdk.platformtools.ECLBSManager;

import lombok.SneakyThrows;

/**
 * 核心服务接口管理器
 * 
 */
public class ECCoreControlManager {
	public static final String TAG = ECLogger.getLogger(ECCoreControlManager.class);
	Context mContext;
	/**
	 * The field is volatile so the unsynchronized first check in getInstance never sees a partly
	 * constructed instance.
	 */
	static volatile ECCoreControlManager sInstance = null;
	
	/**
	 * IM 插件是否注册成功
	 */
	boolean mInitChatPlugin = false;
	/**
	 * audio mdeia， 插件是否注册成功
	 */
	boolean mInitMediaPlugin = false;
	/**
	 * meeting 插件是否注册成功
	 */
	boolean mInitMeetingPlugin = false;

	private ECCoreControlManager(Context ctx) {
		mContext = ctx;
		ECLogger.v(TAG, "ECCoreControlManager constructor ");
	}

	/**
	 * 获取核心服务单例
	 * 
	 * @param context
	 *            上下文
	 */
	@SneakyThrows
	public static ECCoreControlManager getInstance(Context context) throws ECClientException {
		Log.e("CoreDebug", "ECCoreControlManager [getInstance] " + sInstance);
		// Double-checked locking means only the first caller constructs and initializes; later
		// callers skip the lock entirely.
		if (sInstance == null) {
			synchronized (ECCoreControlManager.class) {
				if (sInstance == null) {
					// sInstance is published only after initialize returns, so a failed
					// initialize leaves it null and the next call retries.
					ECCoreControlManager instance = new ECCoreControlManager(context);
					Log.e("CoreDebug", "ECCoreControlManager [getInstance] 2 " + instance);
					try {
						instance.initialize();
						sInstance = instance;
					} catch (ECClientException e) {
						throw e;
					} catch (Exception e) {
						// Any other exception is wrapped with only its message. Through
						// SneakyThrows the checked ECClientException leaves getInstance without
						// being declared.
						throw new ECClientException(e.getMessage());
					}
				}
			}
		}
		return sInstance;
	}

	public void destroy() {
		ECLogger.d(TAG, "[destroy] release .");
		// The native side is uninitialized even when no instance exists.
		NativeInterface.unInitialize();
		if (sInstance == null) {
			return;
		}
		// Each flag is true only if that plugin's init succeeded, so a plugin that never started
		// is not torn down.
		if(mInitChatPlugin) {
			IMPluginController.destroy();
		}
		if(mInitMediaPlugin) {
			MediaPluginController.destroy();
		}
		if(mInitMeetingPlugin) {
			try {
				MediaPluginController.getCallService().releaseCurrentCall();
			} catch(Exception e) {
				ECLogger.printErrStackTrace(TAG, e, "get Exception on releaseCurrentCall");
			}
			MeetingPluginController.destroy();
		}
		// Clearing the singleton lets the next getInstance build and initialize a fresh manager.
		sInstance = null;

	}

	private void getNativeVersion() throws ECClientException {
		try {
			String version = NativeInterface.getVersion();
			SDKVersion.setVersion(version);
		} catch (UnsatisfiedLinkError e) {
			ECLogger.printErrStackTrace(TAG, e, "get UnsatisfiedLinkError");
			// A missing native symbol here is turned into ECClientException, which stops
			// initialize before NativeInterface.initialize is reached.
			throw new ECClientException("so must equals jar version please check it");
		}
	}

	private void checkMediaPermission() throws ECClientException {
		try {
			// The second argument is true unless the SDK is voice-only; any failure becomes
			// ECClientException and aborts initialization.
			PermissionWorker.checkMediaPermission(mContext, !SDKVersion.isOnlyVoice());
		} catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception");
			throw new ECClientException(e.getMessage());
		}
	}

	public enum ServerType{

		PRODUCE,

		SANDBOX
	}

	public void setSandbox(boolean sandbox) {
		//如果是已经登陆了 切换服务器地址就不用做了
		if(sInstance != null && YuntxPushCore.isOnline()){
			ECLogger.e(TAG,"switch sandbox error ,must call method before ECDevice.login()");
			return;
		}
		// The enum's name, "SANDBOX" or "PRODUCE", is what gets persisted.
		ServerType type = sandbox ? ServerType.SANDBOX : ServerType.PRODUCE ;
		ConfigFileStorage
		.getConfigFileStorage()
		.set(32, type.name());
	}


	public static void initCooperSDK() {
		try {
			CooperServiceStub stub = new CooperServiceStub();
			YuntxPushCore.setCooperServiceStub(stub);
		} catch (UnsatisfiedLinkError e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception on initCooperateSDK");
		} catch (NoClassDefFoundError e) {
			ECLogger.printErrStackTrace(TAG, e, "get NoClassDefFoundError on initCooperateSDK");
		}
	}
	
	
	private void initLiveChatRoom(){
		try {
			LiveServiceRPC serviceRPC = new LiveServiceRPC();
			YuntxPushCore.setLiveChatRoom(serviceRPC);
			
			// The native chat-room implementation and the RPC object are wired both ways: native
			// callbacks go to the RPC's callback, and RPC calls go to the native implementation.
			NativeLiveChatRoomImpl nativeImpl = NativeLiveChatRoomImpl.init();
			nativeImpl.setCallBack(serviceRPC.getLiveCallBack());
			serviceRPC.setCoreImpl(nativeImpl);
			
		} catch (UnsatisfiedLinkError e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception on initLiveChatRoomSDK");
		} catch (NoClassDefFoundError e) {
			ECLogger.printErrStackTrace(TAG, e, "get NoClassDefFoundError on initLiveChatRoomSDK");
		}
	}

	public static void initLiveStreamSDK() {
		try {
			LiveStreamServiceStub stub = new LiveStreamServiceStub();
			YuntxPushCore.setLiveStreamServiceStub(stub);
			LiveStreamProcesser videoProcesser = LiveStreamProcesser.init(YuntxPushCore.getContext());
			stub.setServiceImpl(videoProcesser);
		} catch (UnsatisfiedLinkError e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception on initLiveStreamSDK");
		} catch (NoClassDefFoundError e) {
			ECLogger.printErrStackTrace(TAG, e, "get NoClassDefFoundError on initLiveStreamSDK");
		}
	}

	private void initNativeServiceImpl() {
		try {
			// The native callback handler is set up first, with the push core's auth listener,
			// before any plugin is registered.
			NativeCallBackHandler.init(mContext).setOnAuthListener(YuntxPushCore.getAutoAuth());
			mInitChatPlugin = IMPluginController.init();
			if(SDKVersion.isSupportMedia()) {
				mInitMediaPlugin = MediaPluginController.init();
			}
			// The meeting plugin needs the media plugin's call service and full, not voice-only,
			// media. For example, when media init returns false, the meeting flag stays false.
			if(mInitMediaPlugin && !SDKVersion.isOnlyVoice()) {
				mInitMeetingPlugin = MeetingPluginController.init(MediaPluginController.getCallService());
			}
			initLiveStreamSDK();
			initShareMeetingSDK();
			initLiveChatRoom();

		} catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception on initNativeServiceImpl");
		}
	}

	public static void initShareMeetingSDK() {
		try {
			ShareMeetingProxyImpl serviceStub = new ShareMeetingProxyImpl();
			YuntxPushCore.setShareMeetingServiceStub(serviceStub);
			ECLogger.d(TAG,"initShareMeetingSDK");
			ShareMeetingCallBackHandler.init(YuntxPushCore.getContext()).setAsyncImpl(serviceStub.getCallBack());
		} catch (UnsatisfiedLinkError e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception on initShareMeetingSDK");
		} catch (NoClassDefFoundError e) {
			ECLogger.printErrStackTrace(TAG, e, "get NoClassDefFoundError on initShareMeetingSDK");
		}
	}

	public void initialize() throws ECClientException {
		DebuggerTrace.initTraceFlag();
		CoreServiceHelper.exit(mContext, false);
		// The version check runs before any media or native setup, so a mismatched native library
		// stops everything here.
		getNativeVersion();
		if (SDKVersion.isSupportMedia()) {
			checkMediaPermission();
			int ret = IVoIPNative.setAudioContext(mContext);
			ECLogger.d(TAG, "setAudioContext ret %d", ret);
		}
		NativeInterface.initialize();
		Log.e(TAG, "[initialize]");
		initNativeServiceImpl();
		NativeInterface.setEncryptEnabled(true);

		ECLBSManager.setLocationCache(-1000.0f, -1000.0f, -1000, 1);
		int netType = NetStatusUtil.transferNetType(mContext);
		String hostIp = ECSDKUtils.getHostIp();
		// The initial network state is pushed with subType -1, the same value notifyConnectChanged
		// uses.
		onNetworkChanged(netType, -1, hostIp);
	}

	public void onNetworkChanged(int type, int subType, String ip) {
		try {
			ECLogger.i(TAG, "[setNetworkType] type: " + type + ", subtype: " + subType + ", ip: " + ip);
		} catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e, "get Exception");
		}
		
		// The native call receives an empty string as its fourth argument, and it is not covered
		// by the try above.
		NativeInterface.setNetworkType(type, subType, ip, "");
	}

	public void setDeviceInfo(String deviceInfo) {
		ConfigFileStorage.getConfigFileStorage().set(36, deviceInfo);
		ECLogger.d(TAG, "setDeviceInfo , %s", deviceInfo);
	}

	public void setPrivateCloud(String host, String port) {
		ConfigFileStorage.getConfigFileStorage().set(23, host);
		ConfigFileStorage.getConfigFileStorage().set(24, port);
		ECLogger.d(TAG, "setPrivateCloud %s , %s", host, port);
	}
}
