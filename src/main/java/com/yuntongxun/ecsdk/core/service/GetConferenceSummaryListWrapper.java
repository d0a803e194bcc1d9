/*
 * Holds one summary-list result, keyed by tcpMsgIdOut, in final fields and passes it to whichever
 * IShareMeetingRPCCallback is given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceSummaryListWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	final int reason;
	final String jsonString;
	final int tcpMsgIdOut;
	
	public GetConferenceSummaryListWrapper(int tcpMsgIdOut, int reason,
			String jsonString) {
		super();
		this.tcpMsgIdOut = tcpMsgIdOut;
		this.reason = reason;
		this.jsonString = jsonString;
	}



	/**
	 * Forwards tcpMsgIdOut, reason and jsonString in constructor order. A RemoteException is not
	 * caught here.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceSummaryList(tcpMsgIdOut,reason, jsonString);
	}
}
