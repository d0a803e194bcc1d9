/*
 * Holds a single event message and passes it to pushConfEventUI on whichever callback call is
 * given.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class PushConfEventUIWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final String msg;
	
	public PushConfEventUIWrapper(String msg) {
		super();
		this.msg = msg;
	}



	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		// msg goes out as stored, null included.
		callback.pushConfEventUI(msg);
	}
}
