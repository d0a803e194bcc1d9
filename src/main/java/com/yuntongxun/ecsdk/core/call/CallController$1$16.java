/*
 * Runnable that reports the result of a make-callback request. It turns the int status code into
 * an error object with ECSDKUtils.buildError and passes it, with the caller and called strings, to
 * the captured listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$16 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnMakeCallBackListener val$listener;
	final int val$statusCode;
	final String val$caller;
	final String val$called;
	final int val$serialNum;

	public CallController$1$16(CallController$1 outer, ECVoIPCallManager.OnMakeCallBackListener listener, int statusCode, String caller, String called, int serialNum) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$statusCode = statusCode;
		this.val$caller = caller;
		this.val$called = called;
		this.val$serialNum = serialNum;
	}

	@Override
	public void run() {
		// caller and called are passed through as captured, without checks. The listener itself
		// must be non-null, because it is called directly.
		this.val$listener.onMakeCallback(ECSDKUtils.buildError(this.val$statusCode), this.val$caller, this.val$called);
		// serialNum is used only in this log line.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$serialNum) });
	}
}
