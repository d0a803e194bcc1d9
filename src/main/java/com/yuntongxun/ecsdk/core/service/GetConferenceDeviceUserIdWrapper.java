/*
 * Holds one device-user-id result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceDeviceUserIdWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public GetConferenceDeviceUserIdWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}

	/**
	 * Forwards serialNum, code and jsonString unchanged. A RemoteException propagates to the
	 * caller.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceDeviceUserId(serialNum, code, jsonString);
	}

}
