/*
 * Holds the chat plugin singleton, which builds the native IM and group service implementations,
 * wraps them in stubs and registers those stubs with YuntxPushCore. init must run before the stubs
 * exist. It recreates the singleton if destroy cleared it, and it rebuilds every service on each
 * call, using the context from YuntxPushCore. destroy releases only the IM service and drops the
 * singleton.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.util.Log;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.service.ChatServiceStub;
import com.yuntongxun.ecsdk.core.service.GroupServiceStub;

public class IMPluginController {
	private static final String TAG = ECLogger.getLogger(IMPluginController.class);

	private IMNativeServiceImpl mIMServiceImpl;
	private NativeGroupServiceImpl mGroupServiceImpl;


	protected Context mContext;

	// 聊天插件静态单例
	static IMPluginController sInstance = new IMPluginController();

	/**
	 * 释放聊天服务
	 */
	public static void destroy() {
		ECLogger.d(TAG, "[destroy] release .");

		if (sInstance == null) {
			return;
		}

		// The group service implementation is not destroyed here; its reference simply goes away
		// with the singleton.
		if (sInstance.mIMServiceImpl != null) {
			sInstance.mIMServiceImpl.destroy();
			sInstance.mIMServiceImpl = null;
		}

		sInstance = null;
	}

	/**
	 * 初始化聊天服务
	 */
	public static boolean init() {
		Log.e("IMDebug", "IMPluginController [init] sInstance "+sInstance);
		// 1.init service
		if (sInstance == null) {
			sInstance = new IMPluginController();
		}
		sInstance.initChatPlugin(YuntxPushCore.getContext());
		
		return true;
	}

	/**
	 * The IM implementation and the chat stub are linked to each other before the stub is handed
	 * to YuntxPushCore.
	 */
	private void initChatPlugin(Context context) {
		mContext = context;
		// 1. init chat service interface
		ChatServiceStub chatServiceProxy = new ChatServiceStub();
		Log.e("IMDebug","[initChatPlugin] mChatServiceProxy "+chatServiceProxy);
		mIMServiceImpl = IMNativeServiceImpl.init(mContext);
		mIMServiceImpl.setChatServiceListener(chatServiceProxy);
		chatServiceProxy.setIMService(mIMServiceImpl);
		// 2. init YuntxPushCore with chat service
		YuntxPushCore.setChatService(chatServiceProxy);
		// 3. init group service
		GroupServiceStub groupServiceStub = new GroupServiceStub();
		mGroupServiceImpl = NativeGroupServiceImpl.init(mContext);
		groupServiceStub.setNativeGroupServiceImpl(mGroupServiceImpl);
		YuntxPushCore.setGroupServiceStub(groupServiceStub);
		// 4. init CustomerServiceStub with the chat service filter
		YuntxPushCore.setCustomerServiceStub(new CustomerServiceStub(chatServiceProxy.getFilter()));
	}

}
