/*
 * Holds one device-from-code result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceDeviceFromCodeWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public GetConferenceDeviceFromCodeWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}

	/**
	 * Forwards the stored triple unchanged. A RemoteException from the callback propagates to the
	 * caller.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceDeviceFromCode(serialNum, code, jsonString);
	}

}
