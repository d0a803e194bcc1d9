/*
 * Holds one common conference result in final fields and passes it to onConfereceCommon on
 * whichever callback call receives.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConfereceCommonWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public ConfereceCommonWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}

	/**
	 * A RemoteException from the callback reaches the caller of call uncaught.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onConfereceCommon(serialNum,code, jsonString);
	}

}
