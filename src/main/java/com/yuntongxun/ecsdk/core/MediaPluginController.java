/*
 * Holds one process-wide controller that sets up the call (media) plugin: the native VoIP
 * service with its call-setup part, the binder stubs the clients use (VoIPServiceStub,
 * CallSetupServiceStub, VideoCaptureStub), all registered with YuntxPushCore. init recreates the
 * singleton if destroy cleared it and returns whether the native part came up. getCallService is
 * the native call service, which the meeting plugin builds on; null until init succeeded.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.core.call.CallSetupServiceImpl;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.service.CallSetupServiceStub;
import com.yuntongxun.ecsdk.core.service.VideoCaptureStub;
import com.yuntongxun.ecsdk.core.service.VoIPServiceStub;

public class MediaPluginController {

	private static final String TAG = ECLogger.getLogger(MediaPluginController.class);

	static MediaPluginController sInstance = new MediaPluginController();

	protected Context mContext;
	private NativeVoIPServiceImpl mCallServiceImpl;
	private VoIPServiceStub mCallServiceStub;

	public static void destroy() {
		ECLogger.d(TAG, "[destroy] release .");
		if (sInstance == null) {
			return;
		}
		if (sInstance.mCallServiceStub != null) {
			sInstance.mCallServiceStub.destroy();
			sInstance.mCallServiceStub = null;
		}
		sInstance.mCallServiceImpl = null;
		YuntxPushCore.setCallServiceStub(null);
		YuntxPushCore.setCallSetupServiceStub(null);
		YuntxPushCore.setVideoCaptureStub(null);
		sInstance = null;
	}

	public static NativeVoIPServiceImpl getCallService() {
		return sInstance == null ? null : sInstance.mCallServiceImpl;
	}

	public static boolean init() {
		if (sInstance == null) {
			sInstance = new MediaPluginController();
		}
		return sInstance.initMediaPlugin(YuntxPushCore.getContext());
	}

	/**
	 * The stub comes first, since the native service reports its events to it; the setup part is
	 * wired into both.
	 */
	private boolean initMediaPlugin(Context context) {
		mContext = context;
		try {
			VoIPServiceStub callStub = new VoIPServiceStub();
			NativeVoIPServiceImpl callService = NativeVoIPServiceImpl.init(mContext, callStub);
			CallSetupServiceImpl setupService = new CallSetupServiceImpl();
			callStub.setNativeVoIPServiceImpl(callService, setupService);

			CallSetupServiceStub setupStub = new CallSetupServiceStub();
			setupStub.setSetupServiceImpl(callService, setupService);

			mCallServiceImpl = callService;
			mCallServiceStub = callStub;
			YuntxPushCore.setCallServiceStub(callStub);
			YuntxPushCore.setCallSetupServiceStub(setupStub);
			YuntxPushCore.setVideoCaptureStub(new VideoCaptureStub());
			return true;
		} catch (UnsatisfiedLinkError e) {
			ECLogger.printErrStackTrace(TAG, e, "get UnsatisfiedLinkError on initMediaPlugin");
		} catch (NoClassDefFoundError e) {
			ECLogger.printErrStackTrace(TAG, e, "get NoClassDefFoundError on initMediaPlugin");
		}
		return false;
	}
}
