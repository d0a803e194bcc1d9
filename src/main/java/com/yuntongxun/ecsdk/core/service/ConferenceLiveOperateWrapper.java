/*
 * Holds five values of one live-operate event in final fields and passes them to whichever
 * IShareMeetingRPCCallback is handed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceLiveOperateWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final String conf;
	final String data;
	final int reason;
	final int serialNum;
	final int router;

	/**
	 * The parameter order here matches the order onConferenceLiveOperate receives them in call, so
	 * both must change together.
	 */
	public ConferenceLiveOperateWrapper(int serialNum, String conf, int reason, String data, int router) {
		super();
		this.serialNum = serialNum;
		this.conf = conf;
		this.reason = reason;
		this.data = data;
		this.router = router;
	}

	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onConferenceLiveOperate(serialNum, conf, reason, data, router);
	}
}
