/*
 * Holds one abstract-deletion result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class DeleteConferenceAbstractWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public DeleteConferenceAbstractWrapper(int serialNum, int code,
			String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * Forwards serialNum, code and jsonString in that order. A RemoteException from the callback
	 * is not caught here.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onDeleteConferenceAbstract(serialNum,code, jsonString);
	}
}
