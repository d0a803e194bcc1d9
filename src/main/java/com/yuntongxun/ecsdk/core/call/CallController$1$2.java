/*
 * Runnable that forwards a call-event change to the outer CallController's VoIP listener. It
 * passes along the event taken from the captured CallEvents object and logs after the listener
 * returns.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.setup.CallEvents;

class CallController$1$2 implements Runnable {
	final CallController$1 this$1;
	final CallEvents val$voipCall;

	public CallController$1$2(CallController$1 outer, CallEvents voipCall) {
		this.this$1 = outer;
		this.val$voipCall = voipCall;
	}

	@Override
	public void run() {
		// If isListenerNull reports no listener, the task ends here and the captured call events
		// are dropped.
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		if (this.val$voipCall != null) {
			this.val$voipCall.getCallState();
		}
		CallController.getVoipListener(this.this$1.this$0).onCallEvents(this.val$voipCall != null ? this.val$voipCall.event() : null);
		ECLogger.d(CallController.getLogTag(), "notify ui success");
	}
}
