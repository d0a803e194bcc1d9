/*
 * Runnable that reports the result of sending a command. The int state becomes an error object
 * through ECSDKUtils.buildError and is passed as the only argument to the captured send-command
 * listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$6 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnSendCmdListener val$listener;
	final int val$state;
	final int val$seri;

	public CallController$1$6(CallController$1 outer, ECVoIPCallManager.OnSendCmdListener listener, int state, int seri) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$state = state;
		this.val$seri = seri;
	}

	@Override
	public void run() {
		// The captured listener must be non-null, because nothing guards this call.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$state));
		// seri is not passed to the listener; it only tags the log line.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$seri) });
	}
}
