/*
 * Holds one abstract-list result in final fields and passes it unchanged to whichever
 * IShareMeetingRPCCallback is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceAbstractListWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public GetConferenceAbstractListWrapper(int serialNum, int code,
			String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * No copying or checking is done. A null jsonString is passed on as null, and a
	 * RemoteException propagates.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceAbstractList(serialNum,code, jsonString);
	}
}
