/*
 * Runnable that passes a media-destination change record to the outer CallController's VoIP
 * listener and logs afterwards. It does nothing when there is no listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.VoipMediaChangedInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$13 implements Runnable {
	final CallController$1 this$1;
	final VoipMediaChangedInfo val$info;

	public CallController$1$13(CallController$1 outer, VoipMediaChangedInfo info) {
		this.this$1 = outer;
		this.val$info = info;
	}

	@Override
	public void run() {
		// The listener is looked up at run time, so an early return here drops the info object
		// silently.
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		CallController.getVoipListener(this.this$1.this$0).onMediaDestinationChanged(this.val$info);
		ECLogger.d(CallController.getLogTag(), "notify ui success");
	}
}
