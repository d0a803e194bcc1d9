/*
 * Holds one share-phone result in final fields and passes it to whichever IShareMeetingRPCCallback
 * is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceSharePhoneWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public ConferenceSharePhoneWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}

	/**
	 * Values go out in constructor order. A RemoteException is not caught here.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onConferenceSharePhone(serialNum, code, jsonString);
	}

}
