/*
 * Acts as a process-wide singleton between the app-facing device API and a DispatchController that
 * talks to a bound ECClientService. initialize binds the service and returns at once. Only when
 * onServiceConnected receives a usable dispatcher binder does it create the DispatchController,
 * apply any pending server-environment switch and mark the SDK initialized, so connectTo and
 * almost every other method depend on that callback having run. Most methods first check whether
 * mDispatchController is null; if so they log, return a default or report an error to the
 * listener, and otherwise they delegate unchanged. shutdown unbinds, clears the shared flags and
 * context, and drops the singleton so the next getInstance builds a fresh controller.
 */
package com.yuntongxun.ecsdk.core;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECClientService;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECCooperateManager;
import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.AndroidDeviceType;
import com.yuntongxun.ecsdk.ECDevice.ECDeviceState;
import com.yuntongxun.ecsdk.ECDevice.InitListener;
import com.yuntongxun.ecsdk.ECDevice.MuteType;
import com.yuntongxun.ecsdk.ECDevice.NotifyMode;
import com.yuntongxun.ecsdk.ECDevice.OnECDeviceConnectListener;
import com.yuntongxun.ecsdk.ECDevice.OnGetOnlineMultiDeviceListener;
import com.yuntongxun.ecsdk.ECDevice.OnGetPersonInfoListener;
import com.yuntongxun.ecsdk.ECDevice.OnGetUsersStateListener;
import com.yuntongxun.ecsdk.ECDevice.OnLogInfoListener;
import com.yuntongxun.ecsdk.ECDevice.OnLogoutListener;
import com.yuntongxun.ecsdk.ECDevice.OnLogoutResultListener;
import com.yuntongxun.ecsdk.ECDevice.OnServiceDisConnectListener;
import com.yuntongxun.ecsdk.ECDevice.OnSetDisturbListener;
import com.yuntongxun.ecsdk.ECDevice.OnSetPersonInfoListener;
import com.yuntongxun.ecsdk.ECDevice.OnSetPresenceListener;
import com.yuntongxun.ecsdk.ECDevice.OnSetPushDisplayCompleteListener;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveStreamManager;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.ECPresenceType;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.IDispatcher;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.PermissionWorker;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.core.service.ICallService;
import com.yuntongxun.ecsdk.exception.ECClientException;

public class ECSDKController {

	/**
	 * Within this class it is invoked only from the disconnect handler of the connection built by
	 * initialize; the connection built by reverseInitialize never calls it.
	 */
	public ECDevice.OnServiceDisConnectListener onServiceDisConnectListener;

	/**
	 * Derives one state code by checking preconditions in order: not initialized or no usable
	 * dispatcher gives 170000, a failing params.validate gives 170012, and otherwise the result of
	 * register becomes 200 on true or 170012 on false. Any code other than 200 is reported
	 * synchronously to the connect listener as CONNECT_FAILED, followed by onDisconnect(null); a
	 * 200 result reports nothing here.
	 */
	public void connectTo(ECInitParams params) {
		int state;
		// The || short-circuits, so isDispatcherAvailable is reached only after isInitialized
		// returned true.
		if(!isInitialized() || !mDispatchController.isDispatcherAvailable()) {
			state = 170000;
			ECLogger.e(TAG, "ECDevice.login() called without a successful call to ECDevice.initial()");
		} else if(!params.validate()) {
			state = 170012;
			ECLogger.e(TAG, "init params validate false");
		} else {
			// The listeners from params are installed before register runs, so they are the ones
			// in place during registration.
			initDispatchListener(params);
			mDispatchController.initBqmm(params.getAppKey());
			state = mDispatchController.register(params.toAuthParameters()) ? 200 : 170012;
		}

		if(state != 200) {
			// On the 170000 path mDispatchController can still be null, so the listener is fetched
			// defensively; with no controller the failure is only logged.
			OnECDeviceConnectListener listener = null;
			if(mDispatchController != null) {
				listener = mDispatchController.getConnectListener();
			}

			if(listener != null) {
				listener.onConnectState(ECDevice.ECConnectState.CONNECT_FAILED, ECSDKUtils.buildError(state, "init params validate false") );
				listener.onDisconnect(null);
			}
		}
		// Runs on every outcome, success or failure.
		updateServiceState();
	}

	/**
	 * Returns false instead of throwing when called before initialize has connected.
	 */
	public boolean isSupportMedia() {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "isSupportMedia error , SDK not init.");
			return false;
		}
		return mDispatchController.isSupportMedia();
	}

	/**
	 * Before initialization there is nothing to tear down, so the listener is told at once that
	 * logout finished. Otherwise the notify mode is recorded first, because shutdown later reads
	 * it to decide whether to stop ECClientService.
	 */
	public void logout(NotifyMode notify, OnLogoutListener listener) {
		if(mDispatchController == null) {
			if(listener != null) {
				listener.onLogout();
			}
			return;
		} else {
			markNotifyMode(notify);
		}
		mDispatchController.logout(notify, listener);
	}
	
	/**
	 * Follows the same flow as logout, but on the uninitialized path it reports code 170000 with
	 * an empty message through the result callback.
	 */
	public void logoutForResult(NotifyMode notify, OnLogoutResultListener listener) {
		if(mDispatchController == null) {
			if(listener != null) {
				listener.onLogout(170000, "");
			}
			return;
		} else {
			markNotifyMode(notify);
		}
		mDispatchController.logoutForResult(notify, listener);
	}
	
	public void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setOnDeviceConnectListener error , SDK not init.");
			return;
		}
		mDispatchController.setOnDeviceConnectListener(listener);
	}
	
	/**
	 * Before initialization the listener receives an error built from 170000, and then the call is
	 * logged.
	 */
	public void getOnlineMultiDevice(OnGetOnlineMultiDeviceListener listener) {
		if (mDispatchController == null) {
			if(listener != null) {
				listener.onGetOnlineMultiDevice(ECSDKUtils.buildError(170000));
			} 
			ECLogger.e(TAG, "publishPresence error , SDK not init.");
			return;
		}
		mDispatchController.getOnlineMultiDevice(listener);
	}

	/**
	 * Reports OFFLINE both before initialization and when the controller says it is not online.
	 */
	public ECDeviceState getOnlineState() {
		return (mDispatchController != null && mDispatchController.isOnline()) ? ECDeviceState.ONLINE : ECDeviceState.OFFLINE;
	}

	/**
	 * These setters drop the value with only a log when called before initialize connects, and
	 * nothing is kept for later, so they only take effect after onInitialized.
	 */
	public void setAppInfo(String appInfo) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setAppInfo error , SDK not init.");
			return;
		}
		mDispatchController.setAppInfo(appInfo);
	}

	public void setDeviceInfo(String deviceInfo) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setDeviceInfo error , SDK not init.");
			return;
		}
		
		mDispatchController.setDeviceInfo(deviceInfo);
	}
	
	public void setNotifyOptions(ECNotifyOptions options) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setNotificationBuilder error , SDK not init.");
			return;
		}
		mDispatchController.setNotifyOptions(options);
	}
	
	public void setOnChatReceiveListener(OnChatReceiveListener onChatReceiveListener) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setOnChatReceiveListener error , SDK not init.");
			return;
		}
		mDispatchController.setOnChatReceiveListener(onChatReceiveListener);
	}
	
	public void setPendingIntent(PendingIntent pendingIntent) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setPendingIntent error , SDK not init.");
			return;
		}
		mDispatchController.setPendingIntent(pendingIntent);
	}
	
	/**
	 * Query methods like this one answer a supplied listener with a 170000-based error and a null
	 * or empty payload when uninitialized, so a caller that passes a listener gets a callback on
	 * this path too.
	 */
	public void getPersonInfo(String user, OnGetPersonInfoListener listener) {
		if (mDispatchController == null) {
			if(listener != null)
				listener.onGetPersonInfoComplete(ECSDKUtils.buildError(170000), null );
			ECLogger.e(TAG, "getPersonInfo error , SDK not init.");
			return;
		}
		mDispatchController.getPersonInfo(user, listener);
	}
	/**
	 * On the uninitialized path the listener gets 0 as the numeric result.
	 */
	public void setPersonInfo(PersonInfo info, OnSetPersonInfoListener listener) {
		if (mDispatchController == null) {
			if(listener != null)
				listener.onSetPersonInfoComplete(ECSDKUtils.buildError(170000) , 0);
			ECLogger.e(TAG, "setPersonInfo error , SDK not init.");
			return;
		}
		mDispatchController.setPersonInfo(info, listener);
	}
	/**
	 * On failure an empty string, not null, is passed as the state payload.
	 */
	public void getUsersState(String[] accounts, OnGetUsersStateListener listener) {
		if(mDispatchController == null) {
			if(listener != null)
				listener.onGetUsersState(ECSDKUtils.buildError(170000), "");
			ECLogger.e(TAG, "getUserState error , SDK not init.");
			return;
		}
		mDispatchController.getUsersState(accounts, listener);
	}


	
/**
 * Only stores the listener. It may be set before initialize, because the disconnect callback reads
 * the field at the moment of disconnection.
 */
public void setOnServiceDisConnect(OnServiceDisConnectListener listener){
	onServiceDisConnectListener = listener;
    }


	/**
	 * Before initialization the listener receives the 170000 error and the presence mode is not
	 * sent.
	 */
	public void setOnlineSubState(ECDevice.ECPresenceMode presenceMode, OnSetPresenceListener listener) {
		if (mDispatchController == null) {
			if(listener != null)
				listener.onSetPresence(ECSDKUtils.buildError(170000));
			ECLogger.e(TAG, "setOnlineState error , SDK not init.");
			return;
		}
		mDispatchController.setOnlineSubState(presenceMode, listener);
	}
	

	
	public boolean isInitialized() {
        return sdkInitialized;
    }

	/**
	 * True from the start of initialize until a connection callback runs; together with
	 * isInitialized it rejects a second initialize.
	 */
	public boolean isInitializing() {
        return sdkInitializing;
    }
	
	/**
	 * Public, so an instance can be built outside getInstance and installed with setInstance.
	 */
	public ECSDKController() {
	}
	
	/**
	 * Uses double-checked locking; because sInstance is volatile, other threads see the reference
	 * only after construction has completed.
	 */
	public static ECSDKController getInstance() {
		if (sInstance == null) {
			synchronized (ECSDKController.class) {
				if (sInstance == null) {
					sInstance = new ECSDKController();
				}
			}
		}
		return sInstance;
	}

	/**
	 * shutdown uses this to leave ECClientService running when the last logout asked for
	 * IN_NOTIFY.
	 */
	private boolean inNotifyMode() {
		return mNotifyMode == NotifyMode.IN_NOTIFY;
	}
	
	/**
	 * A null mode is stored as NOT_NOTIFY, which leads shutdown to stop the service.
	 */
	private void markNotifyMode(NotifyMode notify) {
		mNotifyMode = (notify == null ? NotifyMode.NOT_NOTIFY : notify);
	}	
	
	/**
	 * Called by reverseInitialize after a successful rebind. Missing or invalid params end the
	 * attempt with only a log, so no connect listener is notified.
	 */
	private void retryConnect(ECInitParams params) {
		if (params == null || !params.validate()) {
			ECLogger.e(TAG, "[retryConnect] params error .");
			return;
		}
		connectTo(params);
	}
	
	/**
	 * Replaces the singleton and bypasses the lazy creation in getInstance; shutdown resets it to
	 * null.
	 */
	public static void setInstance(ECSDKController instance) {
		sInstance = instance;
	}

	/**
	 * Applies an environment choice made through switchServerEvn before the controller existed.
	 * The flag is cleared before the call, so the choice is sent at most once per request.
	 * onServiceConnected calls this right after the dispatcher is set.
	 */
	final void switchEvn() {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "switchServerEvn error , SDK not init.");
			return;
		}

		if(!mChangeSandbox) {
			return;
		}
		
		mChangeSandbox = false;
		mDispatchController.switchServerEvn(mSandbox);
	}
	
	/**
	 * Starts ECClientService only when a context and a controller exist but the dispatcher is not
	 * available. Auth parameters are added under EXTRA_DEVICES_INFO when available, and any
	 * exception from startService is ignored.
	 */
	private void updateServiceState() {
		if (context == null || mDispatchController == null || mDispatchController.isDispatcherAvailable() ) {
			return;
		}

		Intent serviceIntent = new Intent(context, ECClientService.class);
		if(mDispatchController.isAuthAvailable()) {
			serviceIntent.putExtra(EXTRA_DEVICES_INFO, mDispatchController.getAuthParameters());
		}
		try{
			context.startService(serviceIntent);
		}catch(Exception e){
		}
	}

	/**
	 * Copies only the non-null listeners and intent from params, so a value set earlier through
	 * the individual setters survives when params leave it null. mDispatchController must already
	 * be set.
	 */
	public void initDispatchListener(ECInitParams params) {
		if(params == null ) {
			return;
		}
		
		if(params.getOnChatReceiveListener() != null) {
			mDispatchController.setOnChatReceiveListener(params.getOnChatReceiveListener());
		}
		
		if(params.getOnDeviceConnectListener() != null) {
			mDispatchController.setOnDeviceConnectListener(params.getOnDeviceConnectListener());
		}
		
		if(params.getCallPendingIntent() != null) {
			mDispatchController.setPendingIntent(params.getCallPendingIntent());
		}
	}
	
	static final String TAG = ECLogger.getLogger(ECSDKController.class);

	/**
	 * Intent extra key under which updateServiceState passes the auth parameters to the service.
	 */
	static final String EXTRA_DEVICES_INFO = "com.yuntongxun.client.impl.ECDevice.DEVICES_INFO";

	/**
	 * Null until onServiceConnected runs; nearly every public method checks it first.
	 */
	DispatchController mDispatchController;
	private static volatile ECSDKController sInstance;

	/**
	 * Application context stored by initialize, replaced from YuntxApplicationContext when the
	 * service connects, and set to null by shutdown or by a failed bind.
	 */
	protected Context context;

	/**
	 * Last notify mode passed to logout or logoutForResult, defaulting to NOT_NOTIFY.
	 */
	private NotifyMode mNotifyMode = NotifyMode.NOT_NOTIFY;

	/**
	 * initialize sets sdkInitializing. onServiceConnected clears it and sets sdkInitialized only
	 * when the dispatcher is usable. onServiceDisconnected and shutdown clear both flags.
	 */
	boolean sdkInitialized;
	boolean sdkInitializing;

	/**
	 * A requested environment, plus a flag saying it has not yet been applied through switchEvn.
	 */
	private boolean mSandbox = false;
	private boolean mChangeSandbox = false;

	/**
	 * Kept so that shutdown can unbind the same connection object it bound with.
	 */
	private ServiceConnection serviceConnection;
	/**
	 * True from onServiceConnected until onServiceDisconnected or shutdown.
	 */
	boolean mBound = false;

	/**
	 * A second call while initializing or initialized throws when no listener is given, and
	 * otherwise reports through onError. Permission and manifest checks come next and reset both
	 * flags on failure. Logging is then configured and the service is bound with BIND_AUTO_CREATE.
	 * initialize returns before the connection completes, and the outcome reaches the listener
	 * later from the connection callbacks.
	 */
	public void initialize(final Context context, final InitListener listener) {
		if(isInitialized() || isInitializing()) {
			if(listener == null) {
				throw new RuntimeException("ECDevice.initialize() already called");
			} else {
				listener.onError(new RuntimeException("ECDevice.initialize() already called"));
			}
			return;
		} else {
			sdkInitializing = true;
		}

		try {
			PermissionWorker.checkNormalPermission(context);
			PermissionWorker.checkServiceAttribute(context);
		} catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e , "get Exception on request Permission");
			sdkInitializing = sdkInitialized = false;
			if(listener != null)
				listener.onError(e);
			return;
		}


		// Keeps the application context instead of the caller's and publishes the same object to
		// YuntxApplicationContext, which onServiceConnected reads back.
		this.context = context.getApplicationContext();
		YuntxApplicationContext.setContext(this.context);
		boolean logSwitch = YuntxApplicationContext.getLoggingSwitch();
		// Sets logging level 0 when the switch is on and 4 when it is off; with the switch on, the
		// level is then overwritten by the configured Java log level.
		ECLogger.setLevel(logSwitch ? 0 : 4);
		if (logSwitch) {
			int level = YuntxApplicationContext.getJAVALogLevel("LOG_LEVEL_JAVA");
			ECLogger.setLevel(level);
		}

		Intent localIntent = new Intent(this.context, ECClientService.class);
		// The same intent is used for binding and later for startService, so the service sees
		// is_in_notify_mode as false in both.
		localIntent.putExtra("is_in_notify_mode", false);

		serviceConnection = new ServiceConnection() {
			public void onServiceConnected(ComponentName className, IBinder boundService) {
				ECLogger.d(TAG, "onServiceConnected");
				mBound = true;
				sdkInitializing = false;

				// Reads the context back from YuntxApplicationContext; if it has been cleared,
				// initialization ends with onError and no controller is created.
				ECSDKController.this.context = YuntxApplicationContext.getContext();
				
				if(ECSDKController.this.context == null) {
					ECLogger.e(TAG, "onServiceConnected error , context null");
					try {
						context.getApplicationContext().unbindService(this);
					} catch (IllegalArgumentException e) {
					}
					mBound = false;
					if(listener != null) {
						listener.onError(new ECClientException("context null"));
					} 
					return;
				}

				try {
					// Starting the service as well as binding it keeps the service alive after
					// unbinding until stopService; a failure here is logged and initialization
					// continues.
					ECSDKController.this.context.startService(localIntent);
				} catch (Exception e) {
					ECLogger.e(TAG, "start Service Exception:" + e.getMessage());
				}
				
				mDispatchController = DispatchController.getInstance(ECSDKController.this.context);
				
				// Wraps the raw binder as IDispatcher; everything that follows depends on
				// isDispatcherAvailable judging that proxy.
				mDispatchController.setDispatcher(IDispatcher.Stub.asInterface(boundService));
				if (mDispatchController.isDispatcherAvailable()) {
					// The pending environment switch and initController run before sdkInitialized
					// becomes true and before onInitialized, so the listener is called with a
					// ready controller.
					switchEvn();
					mDispatchController.initController();
					ECLogger.d(TAG, "ECSDK initialize ok.");
					sdkInitialized = true;
					mDispatchController.initialThirdPlugin();
					if(listener != null)
						listener.onInitialized();
				} else {
					sdkInitialized = false;
					ECLogger.e(TAG, "[onServiceDisconnected] mDispatcher: null");
					// The error text is captured before the manual onServiceDisconnected call,
					// which destroys the controller.
					String error = mDispatchController.getInitDetailMessage();
					// Here this is the anonymous ServiceConnection, so the same cleanup as a real
					// disconnect runs, including the app's onServiceDisConnectListener.
					this.onServiceDisconnected(className);
					try {
						ECSDKController.this.context.unbindService(this);
					} catch (IllegalArgumentException e) {
					}
					if(listener != null) {
						listener.onError(new ECClientException(error));
					}
				}
			}
			// Clears all lifecycle flags and destroys the controller but keeps the
			// mDispatchController reference; the app listener is notified last.
			public void onServiceDisconnected(ComponentName className) {
				mBound = false;
				sdkInitializing = false;
				sdkInitialized = false;
				if(mDispatchController != null) {
					mDispatchController.destroy();
				}
				ECLogger.d(TAG, "onServiceDisconnected %s", className);
				if(onServiceDisConnectListener != null) {
					onServiceDisConnectListener.onServiceDisConnect();
					ECLogger.d(TAG, "post onServiceDisconnected event");

				}
			}
		};
		// A true return means the result will arrive through the callbacks, so nothing else
		// happens here.
		if (this.context.bindService(localIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
			ECLogger.d(TAG, "prepare dispatcher / bind core service");
			return;
		}
		
		// When bindService fails, the context is dropped and the error goes to the listener.
		this.context = null;
		sdkInitializing = false;
		RuntimeException e = new RuntimeException("Failed to start ECClientService.  Please ensure it is declared in AndroidManifest.xml");
		if(listener != null)
			listener.onError(e);
	}

	/**
	 * Rebuilds the SDK state from a dispatcher obtained elsewhere instead of waiting for a bind
	 * callback; mDispatchController must already exist. With a usable dispatcher it binds
	 * ECClientService through a connection that only tracks mBound and tears down on disconnect,
	 * then reconnects with params. With an unusable dispatcher it logs the dispatcher's init
	 * error.
	 */
	public void reverseInitialize(Context context, IDispatcher dispatcher, ECInitParams params) {
		sdkInitialized = true;
		this.context = context;
		mDispatchController.setDispatcher(dispatcher);
		if (mDispatchController.isDispatcherAvailable()) {
			serviceConnection = new ServiceConnection() {
				public void onServiceConnected(ComponentName className, IBinder boundService) {
					mBound = true;
				}

				public void onServiceDisconnected(ComponentName className) {
					mBound = false;
					sdkInitializing = false;
					sdkInitialized = false;
					if (mDispatchController != null) {
						mDispatchController.destroy();
					}
				}
			};

			Intent intent = new Intent(context, ECClientService.class);
			if (this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
				sdkInitializing = false;
				sdkInitialized = true;
				// retryConnect runs only after a successful bind, and connectTo then finds
				// sdkInitialized true.
				retryConnect(params);
			} else {
				ECLogger.e(TAG, "Failed to re-initialize SDK: could not bind to service");
				// Calling the new connection's disconnect handler by hand resets the flags and
				// destroys the controller, the same cleanup a real disconnect would do.
				serviceConnection.onServiceDisconnected(new ComponentName(context, ECClientService.class));
				serviceConnection = null;
			}
		} else {
			try {
				String error = dispatcher.getInitError();
				ECLogger.e(TAG, "Failed to re-initialize SDK: %", (error == null) ? "(unknown error)" : error);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			sdkInitializing = !sdkInitialized;
		}
	}
	
	/**
	 * 获取调度或当前所处的上下文环境
	 */
	public Context getContext() {
		return this.context;
	}
	
	/**
	 * 底层日志输出接口控制开关
	 * @param enabled 是否开启底层日志输出开关
	 * @param level 日志级别
	 */
	public void setCLog(boolean enabled, int level) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return;
		}
		mDispatchController.setCLog(enabled, level);
	}

	/**
	 * Returns an empty string when there is no controller.
	 */
	public String getDataMap() {
		if(mDispatchController != null) {
			return mDispatchController.getDataMap();
		}
		return "";
	}

	public void setMuteNotification(String target, MuteType type, OnSetDisturbListener listener) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return;
		}
		mDispatchController.setMuteNotification(target, type, listener);
	}

	public void setMuteNotification(String target, boolean mute, OnSetDisturbListener listener) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return;
		}
		mDispatchController.setMuteNotification(target, mute, listener);
	}

	/**
	 * Returns -1 when no controller exists; otherwise the controller's result is passed through
	 * unchanged.
	 */
	public int enableSecureTansport(boolean enabled, boolean secureSignal, boolean secureMedia) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return -1;
		}
		return mDispatchController.enableSecureTansport(enabled, secureSignal, secureMedia);
	}

	/**
	 * Manager getters return null before initialization, so callers must check the result; among
	 * them only getECLiveChatRoomManager also logs.
	 */
	public ICallService getCallService() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getCallService();
	}

	public ECCooperateManager getCooperateManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getCooperateManager();
	}

	public ECChatManager getECChatManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECChatManager();
	}

	public ECDeskManager getECDeskManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECDeskManager();
	}

	public ECGroupManager getECGroupManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECGroupManager();
	}

	public ECLiveChatRoomManager getECLiveChatRoomManager() {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "return null ,please init sdk first");
			return null;
		}
		return mDispatchController.getECLiveChatRoomManager();
	}

	public ECMeetingManager getECMeetingManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECMeetingManager();
	}

	public ECConferenceManager getECShareMeetingManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECShareMeetingManager();
	}

	public ECVoIPCallManager getECVoIPCallManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECVoIPCallManager();
	}

	public ECVoIPSetupManager getECVoIPSetupManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getECVoIPSetupManager();
	}

	public ECLiveStreamManager getLiveStreamManager() {
		if (mDispatchController == null) {
			return null;
		}
		return mDispatchController.getLiveStreamManager();
	}

	/**
	 * 设置当前客户端的设备类型
	 * @param deviceType 设备类型
	 */
	public void setCurrentDeviceType(AndroidDeviceType deviceType) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "enabled error , SDK not init.");
			return;
		}
		
		mDispatchController.setCurrentDeviceType(deviceType);
	}
	/**
	 * 设置HTTPS私有云调用地址
	 * @param host 访问地址，域名或者IP地址
	 * @param path 访问地址的路径
	 */
	public void setPrivateCloud(String host, String path) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setPrivateCloud error , SDK not init.");
			return;
		}
		mDispatchController.setPrivateCloud(host, path);
	}

	/**
	 * [可选]是否开启拉取所有版本的策略
	 * @param enabled 是否开启
	 */
	public void setPullAllVersionRule(boolean enabled) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "enabled error , SDK not init.");
			return;
		}
		mDispatchController.setPullAllVersionRule(enabled);
	}

	public void setAndroidFrontToBack(boolean enabled) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setAndroidFrontToBack error , SDK not init.");
			return;
		}
		mDispatchController.setAndroidFrontToBack(enabled);
	}
	/**
	 * 设置audio模式
	 * @param audio 模式值
	 */
	public void setAudioMode(int audio) {
		if (mDispatchController== null) {
		    ECLogger.e(TAG, "enabled error , SDK not init.");
		    return;
		}
		mDispatchController.setMode(audio);
	}

	public void setLog(OnLogInfoListener listener) {
		if (mDispatchController == null) {
			ECLogger.e(TAG, "setOnDeviceConnectListener error , SDK not init.");
			return;
		}
		mDispatchController.setOnLog(listener);

	}
	/**
	 * 设置HTTPS端口及超时时间
	 */
	public int setHttpsPort(int port,int connectTimeOut,int readWriteTimOut) {
      // Uses the same -1 return for the uninitialized case as enableSecureTansport.
      int ret=-1;
	    if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return ret;
		}
	  ret = 	mDispatchController.setHttpsPort(port,connectTimeOut,readWriteTimOut);
		return ret;
	}

	/**
	 * Follows the same -1 convention, and every proxy argument is passed through unchanged.
	 */
	public int setNetworkProxy(String proxyIP , int port ,  int type, String Name , String Password , int timeout){
		int ret=-1;
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return ret;
		}
		ret = 	mDispatchController.setNetworkProxy(proxyIP, port, type, Name, Password, timeout);
		return ret;

	}

	public void setInternalDNS1(int netType, String wifiIp, int timeOut, boolean primary){
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed  SetInternalDNS1");
			return;
		}else{

			  mDispatchController.setInternalDNS1( netType,  wifiIp,  timeOut,  primary);
		}
  }

	/**
	 * 设置回应超时时间及重传次数
	 */
	public void setTimeOutAckResp(int timeOut,int retryTime) {
      // Unlike most setters, this and the following timeout setters return without logging when
      // uninitialized.
      if (mDispatchController == null) {
			return;
		}
     mDispatchController.setTimeOutAckResp(timeOut, retryTime);
	}

	/**
	 * 设置媒体文件包超时发送时间
	 */
	public void setMediaPacketTimeout(int timeOut){
		if (mDispatchController == null) {
			return;
		}
		mDispatchController.setMediaPacketTimeout(timeOut);
	}
	
	/**
	 * 设置保活超时时间及保活次数
	 * @param timeOut 超时时间
	 * @param count 保活次数
	 */
	public void setKeepAliveTimeout(int timeOut , int count) {
		if (mDispatchController == null) {
			return;
		}
		mDispatchController.setKeepAliveTimeout(timeOut, count);
	}
	/**
	 * 设置针对文件回应信息的超时时间
	 */
	public void setTimeOutFileResp(int timeOutFileResp) {
      if (mDispatchController == null) {
			return;
		}
      mDispatchController.setTimeOutFileResp(timeOutFileResp);
	}

	/**
	 * 查询错误描述
	 * @param errorCode 错误码
	 * @return 错误描述
	 */
	public String queryErrorDescribe (int errorCode) {
		// Returns an empty string before initialization.
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed  ");
			return "";
		}
		
		return mDispatchController.queryErrorDescribe(errorCode);
	}

	
	public void setPermissionCheckEnable(){
	}

	/**
	 * 是否启动保活
	 */
	public void setCycleKeepAlive(boolean cycle){
	  if (mDispatchController == null) {
			ECLogger.e(TAG, "setCycleKeepAlive error , SDK not init.");
	    	return;
		}
		mDispatchController.setCycleKeepAlive(cycle);
	}

	/**
	 * Reports the not-initialized case the same way as setOnlineSubState, with a 170000 error to
	 * the listener.
	 */
	public  void publishPresence(ECPresenceType presenceType, OnSetPresenceListener listener){
		if (mDispatchController == null) {
			if(listener != null)
				listener.onSetPresence(ECSDKUtils.buildError(170000));
			ECLogger.e(TAG, "publishPresence error , SDK not init.");
			return;
		}
	 mDispatchController.publishPresence(presenceType, listener);
	}


	
	public void reportDeviceTokenForce(String token){
		if (mDispatchController == null) {
			ECLogger.e(TAG, "sdk has not initialed");
			return;
		}
		mDispatchController.reportDeviceTokenForce(token);
	}
	
	
	/**
	 * 华为Push Token 上报
	 */
	public void reportHuaWeiToken(String noticeToken){
	     if (mDispatchController == null) {
				ECLogger.e(TAG, "sdk has not initialed");
				return;
			}
	   mDispatchController.reportHuaWeiToken(noticeToken);
	}

	/**
	 * 是否框架处理 加入 RunOnUIThread
	 * @param run true: 派发消息在UI线程中处理
	 */
	public void setMessageRunOnUI(boolean run){
		// Returns without logging when uninitialized, so the UI-thread choice is lost if set too
		// early.
		if(mDispatchController == null){
			return;
		}
		mDispatchController.setMessageRunOnUI(run);
	}
	
	/**
	 * 设置推送通知的详细内容
	 * @param pushType 推送显示类型
	 */
	public void setPushDisplayDetail(int pushType,OnSetPushDisplayCompleteListener listener){
     if (mDispatchController == null) {
			ECLogger.e(TAG, "setPushDisplayDetail error , SDK not init.");
			return;
		}
     mDispatchController.setPushDisplayDetail(pushType, listener);
	}

	/**
	 * 终结方法：所有SDK相关的释放操作在此做<br>
	 */
	public void shutdown() {
		// Only a fully initialized SDK is torn down; before or during initialize the method logs
		// and returns, leaving all state untouched.
		if(!isInitialized()) {
			if(!isInitializing()) {
				ECLogger.w(TAG, "ECSDK.unInitial() called before ECSDK.initialize() has finished");
			} else {
				ECLogger.w(TAG, "ECSDK.unInitial() called before ECSDK.initialize()");
			}
			return;
		}

		try{
			// The controller is destroyed before unbinding, and the IllegalArgumentException that
			// unbindService throws for a connection that is not bound is swallowed.
			mDispatchController.destroy();
			if (context != null) {
				try {
					context.unbindService(serviceConnection);
				} catch (IllegalArgumentException localIllegalArgumentException) {
				}
				mBound = false;
				// The service is stopped unless the last logout asked for IN_NOTIFY, in which case
				// it keeps running after unbinding.
				if (!inNotifyMode()) {
					context.stopService(new Intent(context, ECClientService.class));
				}
			}
		}catch (Exception e){
			ECLogger.printErrStackTrace(TAG , e , "get Exception");
		}
		// These resets run even if teardown threw, and clearing sInstance makes getInstance create
		// a new controller next time.
		serviceConnection = null;
		sdkInitializing = false;
		sdkInitialized = false;
		context = null;
		YuntxApplicationContext.setContext(null);
		sInstance = null;
	}

	/**
	 * 切换服务器环境
	 * @param isSandBox 是否为沙盒环境
	 */
	public void switchServerEvn(boolean isSandBox) {
		// Before initialization the choice is only stored for switchEvn. When a controller exists
		// it is applied at once, yet the flag stays set, so the next onServiceConnected applies
		// the same choice again.
		mSandbox = isSandBox;
		mChangeSandbox = true;
		if(mDispatchController == null) {
			ECLogger.e(TAG, "switchServerEvn error , SDK not init.");
		} else {
			mDispatchController.switchServerEvn(mSandbox);
		}
	}

}
