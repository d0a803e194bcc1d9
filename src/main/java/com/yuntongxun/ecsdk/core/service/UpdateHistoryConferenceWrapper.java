/*
 * Holds one history-conference update result in final fields and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class UpdateHistoryConferenceWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public UpdateHistoryConferenceWrapper(int serialNum, int code,
			String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * The stored triple goes out unchanged. A RemoteException thrown by the callback propagates to
	 * the caller.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onUpdateHistoryConference(serialNum,code, jsonString);
	}
}
