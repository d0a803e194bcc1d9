/*
 * Runnable that gives the outer CallController's VoIP listener a new video ratio and logs
 * afterwards. It does nothing when isListenerNull reports no listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class CallController$1$7 implements Runnable {
	final CallController$1 this$1;
	final VideoRatio val$sRatio;

	public CallController$1$7(CallController$1 outer, VideoRatio ratio) {
		this.this$1 = outer;
		this.val$sRatio = ratio;
	}

	@Override
	public void run() {
		// The ratio object is passed on as captured. This check decides only whether the listener
		// is called at all.
		if (CallController$1.isListenerNull(this.this$1, CallController.getVoipListener(this.this$1.this$0))) {
			return;
		}
		CallController.getVoipListener(this.this$1.this$0).onVideoRatioChanged(this.val$sRatio);
		ECLogger.d(CallController.getLogTag(), "notify ui success");
	}
}
