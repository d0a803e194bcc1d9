/*
 * Runnable that hands a received DTMF digit and its call id to the outer CallController's VoIP
 * listener, logging after delivery. If no listener is present, it returns without logging.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$1 implements Runnable {
	final CallController$1 this$1;
	final String val$callid;
	final char val$dtmf;

	public CallController$1$1(CallController$1 outer, String callid, char dtmf) {
		this.this$1 = outer;
		this.val$callid = callid;
		this.val$dtmf = dtmf;
	}

	@Override
	public void run() {
		// The listener is fetched when the task runs, not when it is built, so one set or cleared
		// in between is what counts here.
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		CallController.getVoipListener(this.this$1.this$0).onDtmfReceived(this.val$callid, this.val$dtmf);
		ECLogger.d(CallController.getLogTag(), "notify ui success");
	}
}
