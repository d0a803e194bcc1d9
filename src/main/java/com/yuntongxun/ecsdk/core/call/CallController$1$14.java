/*
 * Runnable that gives the VoIP listener a peer's request to switch the media type of a call. The
 * captured type name is turned into a CallType before the call.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$14 implements Runnable {
	final CallController$1 this$1;
	final String val$callid;
	final String val$callType;

	public CallController$1$14(CallController$1 outer, String callid, String callType) {
		this.this$1 = outer;
		this.val$callid = callid;
		this.val$callType = callType;
	}

	@Override
	public void run() {
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		// A null callType is passed on as null. Otherwise the string must exactly match a CallType
		// constant name, or Enum.valueOf throws IllegalArgumentException and no callback or log
		// happens.
		CallController.getVoipListener(this.this$1.this$0).onSwitchCallMediaTypeRequest(this.val$callid, this.val$callType != null ? ECVoIPCallManager.CallType.valueOf(this.val$callType) : null);
		ECLogger.d(CallController.getLogTag(), "notify ui success");
	}
}
