/*
 * Holds one conference-info result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceInfoWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public GetConferenceInfoWrapper(int serialNum, int code,
			String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * Forwards the three stored values unchanged. A RemoteException from the callback reaches the
	 * caller.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceInfo(serialNum,code, jsonString);
	}
}
