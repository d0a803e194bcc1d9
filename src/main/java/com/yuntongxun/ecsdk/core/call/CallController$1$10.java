/*
 * Runnable that reports the result of a P2P recording member-switch request. It turns the int
 * reason into an error object with ECSDKUtils.buildError, then passes that error, the call id and
 * the JSON content to the listener it captured.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$10 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnRecordP2pSwitchMemberListener val$listener;
	final int val$reason;
	final String val$callid;
	final String val$jsonContent;
	final int val$serialNum;

	public CallController$1$10(CallController$1 outer, ECVoIPCallManager.OnRecordP2pSwitchMemberListener listener, int reason, String callid, String jsonContent, int serialNum) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$reason = reason;
		this.val$callid = callid;
		this.val$jsonContent = jsonContent;
		this.val$serialNum = serialNum;
	}

	@Override
	public void run() {
		// The listener is called with no null check, so it must be non-null when this task is
		// built.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$reason), this.val$callid, this.val$jsonContent);
		// serialNum never reaches the listener; it is used only in this log line.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$serialNum) });
	}
}
