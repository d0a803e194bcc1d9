/*
 * Holds one record-list result, keyed by tcpMsgIdOut rather than a serial number, and passes it to
 * whichever IShareMeetingRPCCallback call receives.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceRecordListWrapper implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
	
	
	final int reason;
	final String jsonString;
	final int tcpMsgIdOut;
	
	public GetConferenceRecordListWrapper(int tcpMsgIdOut, int reason,
										  String jsonString) {
		super();
		this.tcpMsgIdOut = tcpMsgIdOut;
		this.reason = reason;
		this.jsonString = jsonString;
	}



	/**
	 * tcpMsgIdOut goes first and reason second, matching the constructor. A RemoteException
	 * propagates.
	 */
	@Override
	public void call(IShareMeetingRPCCallback callback) throws RemoteException {
		callback.onGetConferenceRecordList(tcpMsgIdOut,reason, jsonString);
	}
}
