/*
 * Runnable that passes a floor event, made of a call id, an int call type and an int event type,
 * to the VoIP listener as a DefaultOnVoipListener. The log line names onFloorEventNotify.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$4 implements Runnable {
	final CallController$1 this$1;
	final String val$callid;
	final int val$callType;
	final int val$eventType;

	public CallController$1$4(CallController$1 outer, String callid, int callType, int eventType) {
		this.this$1 = outer;
		this.val$callid = callid;
		this.val$callType = callType;
		this.val$eventType = eventType;
	}

	@Override
	public void run() {
		// The presence check comes before the cast and call below. With no listener, the event is
		// dropped and nothing is logged.
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		((ECVoIPCallManager.DefaultOnVoipListener)CallController.getVoipListener(this.this$1.this$0)).onFloorEventNotify(this.val$callid, this.val$callType, this.val$eventType);
		ECLogger.d(CallController.getLogTag(), "notify ui success  onFloorEventNotify");
	}
}
