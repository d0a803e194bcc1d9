/*
 * Holds one room-booking-setting result in final fields and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceRoomBookSettingWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public GetConferenceRoomBookSettingWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}

	/**
	 * The stored values go out in constructor order. A RemoteException thrown by the callback
	 * reaches the caller uncaught.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceRoomBookSetting(serialNum,code, jsonString);
	}
	
	
	
	
	
}
