/*
 * Holds one send-command result, fixed once built, and passes it to whichever
 * IShareMeetingRPCCallback is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceSendCmdWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public ConferenceSendCmdWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}



	/**
	 * Forwards the stored values in constructor order. A RemoteException from the callback is not
	 * caught.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onConferenceSendCmd(serialNum,code, jsonString);
	}
}
