/*
 * Holds one abstract-update result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class UpdateConferenceAbstractWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public UpdateConferenceAbstractWrapper(int serialNum, int code,
                                           String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * The values go out in constructor order. A RemoteException from the callback reaches the
	 * caller of call uncaught.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onUpdateConferenceAbstract(serialNum,code, jsonString);
	}
}
