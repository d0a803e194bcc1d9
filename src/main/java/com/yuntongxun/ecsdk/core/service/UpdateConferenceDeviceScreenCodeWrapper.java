/*
 * Holds one device screen-code update result in final fields and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class UpdateConferenceDeviceScreenCodeWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int code;
	final String jsonString;
	final int serialNum;
	
	public UpdateConferenceDeviceScreenCodeWrapper(int serialNum, int code, String jsonString) {
		super();
		this.serialNum = serialNum;
		this.code = code;
		this.jsonString = jsonString;
	}

	/**
	 * The values go out in constructor order. A RemoteException thrown by the callback is not
	 * caught here.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onUpdateConferenceDeviceScreenCode(serialNum, code, jsonString);
	}

}
