/*
 * Runnable that reports a floor status, as a call id and int reason, to the outer CallController's
 * VoIP listener. It treats that listener as a DefaultOnVoipListener so it can reach
 * onFloorStatusNotify.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$3 implements Runnable {
	final CallController$1 this$1;
	final String val$callid;
	final int val$reason;

	public CallController$1$3(CallController$1 outer, String callid, int reason) {
		this.this$1 = outer;
		this.val$callid = callid;
		this.val$reason = reason;
	}

	@Override
	public void run() {
		// This returns before the cast below, so the cast is reached only when a listener is
		// present.
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		((ECVoIPCallManager.DefaultOnVoipListener)CallController.getVoipListener(this.this$1.this$0)).onFloorStatusNotify(this.val$callid, this.val$reason);
		ECLogger.d(CallController.getLogTag(), "notify ui success  onFloorStatusNotify");
	}
}
