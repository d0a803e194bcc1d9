/*
 * Owns the SDK core's lifetime for one context. initialize creates the media component through
 * reflection and then gets the ECCoreControlManager singleton. A startup failure is stored for
 * getInitControlManagerError rather than thrown. notifyConnectChanged forwards network changes
 * only once a manager exists. destroy releases the manager, the push core and the audio recorder
 * and clears the context, which allows initialize to run again.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.core.base.im.AudioRecordManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.NetStatusUtil;
import com.yuntongxun.ecsdk.exception.ECClientException;

import java.lang.reflect.Method;

public class ECClientServiceImpl {
	private static final String TAG = ECLogger.getLogger(ECClientServiceImpl.class);
	private Context mContext;
	/**
	 * This is the failure from the last initialize; it is null after a success and after destroy.
	 */
	private Exception mInitControlManagerError;
	private ECCoreControlManager mCoreControlManager;

	public void destroy() {
		ECLogger.e(TAG, "[ECClientServiceImpl - destroy] ECClientServiceImpl destroy.");
		if (mCoreControlManager != null) {
			mCoreControlManager.destroy();
			mCoreControlManager = null;
		}
		YuntxPushCore.destroy();
		AudioRecordManager.release();
		mContext = null;
		mInitControlManagerError = null;
	}
	
	public ECCoreControlManager getCoreControlManager(){
		return mCoreControlManager ;
	}
	
	public Exception getInitControlManagerError(){
		return mInitControlManagerError ;
	}
	
	
	public void initialize(Context context) {
		// A non-null mContext doubles as the "already initialized" flag. It stays set even when
		// initialization fails, so destroy must run before initialize can be retried.
		if (mContext != null) {
			throw new RuntimeException("Service initialize() double-called");
		}
		if (context == null) {
			throw new IllegalArgumentException("Context cannot be null");
		}

		mContext = context;
		try {
			// getInstance() throws ECClientException without declaring it
			if (false) {
				// This unreachable throw only lets the compiler accept the ECClientException catch
				// clause below.
				throw (ECClientException) null;
			}
			// setUpMedia logs and swallows its own failures, so a missing media class does not
			// stop creation of the core manager.
			setUpMedia();
			mCoreControlManager = ECCoreControlManager.getInstance(mContext);
		} catch (ECClientException e) {
			ECLogger.printErrStackTrace(TAG, e, "get ECClientException");
			mInitControlManagerError = e ;
		} catch (UnsatisfiedLinkError e) {
			// An UnsatisfiedLinkError is wrapped so callers see one exception type; other errors
			// and runtime exceptions propagate out of initialize.
			mInitControlManagerError = new ECClientException(e.getMessage());
		}

	}

	public void notifyConnectChanged() {
		try {
			boolean haveConnection = NetStatusUtil.isConnected(mContext);
			int netType = NetStatusUtil.transferNetType(mContext);

			ECLogger.d(TAG, "[notifyApnEvents] tell so the network changed.");
			ECLogger.d(TAG, "[notifyApnEvents] netType %d , haveConnection %b , reconnect true ", netType, haveConnection);
			// When initialization failed and no manager exists, the network event is ignored. The
			// network type is computed again for the call rather than reusing netType.
			if (handleCheckAction()) {
				mCoreControlManager.onNetworkChanged(NetStatusUtil.transferNetType(mContext), -1, ECSDKUtils.getHostIp());
			}
		} catch (Exception e) {
			ECLogger.e(TAG, "[notifyConnectChanged] Exception:" + e.getMessage());
		}
	}

	private boolean handleCheckAction() {
		return mCoreControlManager != null;
	}
	
	private void setUpMedia() {
		try {
			// V3Media.create is looked up by reflection with a (Context, String) signature and
			// called statically with null as the receiver.
			Method create = V3Media.class.getMethod("create", new Class[]{Context.class, String.class});
			create.invoke(null, mContext, "RL_Media_V3");
		} catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e, "getClassNotFoundException");
		}
	}
	
}
