/*
 * Holds one process-wide controller that sets up the meeting service when media is supported and
 * exposes it statically. init recreates the singleton if destroy cleared it and takes the context
 * from YuntxPushCore. It then builds a NativeMeetingCoreServiceImpl linked to the given VoIP
 * service and registers a MeetingServiceStub wrapping it with YuntxPushCore. getMeetingService
 * returns null until setup succeeds and again after destroy.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.util.Log;

import com.yuntongxun.ecsdk.core.call.NativeMeetingCoreServiceImpl;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.service.MeetingServiceStub;
import com.yuntongxun.ecsdk.core.setup.SDKVersion;

public class MeetingPluginController {

	private static final String TAG = ECLogger
			.getLogger(MeetingPluginController.class);

	/**
	 * Created eagerly at class load; destroy sets it to null and the next init builds a fresh one.
	 */
	static MeetingPluginController sInstance = new MeetingPluginController();
	protected Context mContext;
	private NativeMeetingCoreServiceImpl mMeetingServiceImpl;

	public static void destroy() {
		if (sInstance == null) {
			return;
		}

		if (sInstance.mMeetingServiceImpl != null) {
			sInstance.mMeetingServiceImpl.destroy();
			sInstance.mMeetingServiceImpl = null;
		}
		sInstance = null;
	}

	public static NativeMeetingCoreServiceImpl getMeetingService() {
		if (sInstance == null) {
			return null;
		}
		return sInstance.mMeetingServiceImpl;
	}

	public static boolean init(NativeVoIPServiceImpl callServiceImpl) {
		if (sInstance == null) {
			sInstance = new MeetingPluginController();
		}
		return sInstance.initMeetingPlugin(YuntxPushCore.getContext(),
				callServiceImpl);
	}

	public boolean initMeetingPlugin(Context context,
			NativeVoIPServiceImpl meetingServiceImpl) {
		// The context must be stored before initMeetingSDK runs, because
		// NativeMeetingCoreServiceImpl.init reads mContext.
		this.mContext = context;
		ECLogger.d("janedoe", "plugin  init 2");
		return initMeetingSDK(meetingServiceImpl);
	}

	public boolean initMeetingSDK(NativeVoIPServiceImpl callServiceImpl) {
		ECLogger.d("janedoe", "plugin  init 3");
		boolean ret = false;
		ECLogger.d("janedoe", "initmeetingsdk begin");
		try {
			// When media is not supported, nothing is created or registered and the method returns
			// false.
			if (SDKVersion.isSupportMedia()) {
				ECLogger.d("janedoe", "plugin  init 4");
				MeetingServiceStub meetingService = new MeetingServiceStub();

				mMeetingServiceImpl = NativeMeetingCoreServiceImpl
						.init(mContext);
				mMeetingServiceImpl.setCallService(callServiceImpl);
				meetingService.setMeetingServiceImpl(mMeetingServiceImpl);
				Log.e("johnroe", "MeetingPluginController [initMeetingSDK] "
						+ meetingService);
				// 初始化会议SDK

				ECLogger.d("janedoe", "initMeetingSDK begin ");
				ECLogger.d("janedoe",
						"initMeetingSDK begin set meeting =" + meetingService);
				YuntxPushCore.setMeetingServiceStub(meetingService);
				ret = true;
			}

		} catch (UnsatisfiedLinkError err) {
			ECLogger.printErrStackTrace(TAG, err,
					"get Exception on initMeetingSDK");
			ret = false;
		}
		return ret;
	}
}
