/*
 * Holds one room-booking-list result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceRoomBookListWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public GetConferenceRoomBookListWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * Forwards serialNum, code and jsonString unchanged. A RemoteException from the callback
	 * propagates.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceRoomBookList(serialNum,code, jsonString);
	}
}
