/*
 * Holds one conference-update result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class UpdateConferenceWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public UpdateConferenceWrapper(int serialNum, int code,
			String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * Forwards the stored triple unchanged. A RemoteException from the callback is not caught.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onUpdateConference(serialNum,code, jsonString);
	}
}
