/*
 * Runnable that gives the VoIP listener the answer to a media-type switch for a call. The captured
 * type name is converted to a CallType.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$15 implements Runnable {
	final CallController$1 this$1;
	final String val$callid;
	final String val$callType;

	public CallController$1$15(CallController$1 outer, String callid, String callType) {
		this.this$1 = outer;
		this.val$callid = callid;
		this.val$callType = callType;
	}

	@Override
	public void run() {
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		// A null type becomes null. Any other string must exactly match a CallType constant name,
		// or valueOf throws IllegalArgumentException before the listener is reached.
		CallController.getVoipListener(this.this$1.this$0).onSwitchCallMediaTypeResponse(this.val$callid, this.val$callType != null ? ECVoIPCallManager.CallType.valueOf(this.val$callType) : null);
		ECLogger.d(CallController.getLogTag(), "notify ui success");
	}
}
