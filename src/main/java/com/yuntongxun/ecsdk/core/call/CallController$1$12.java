/*
 * Runnable that reports the result of deleting a P2P recording. The int reason becomes an error
 * object through ECSDKUtils.buildError and is passed, with the call id and JSON content, to the
 * delete listener captured at construction.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$12 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnRecordP2pDeleteListener val$listener;
	final int val$reason;
	final String val$callid;
	final String val$jsonContent;
	final int val$serialNum;

	public CallController$1$12(CallController$1 outer, ECVoIPCallManager.OnRecordP2pDeleteListener listener, int reason, String callid, String jsonContent, int serialNum) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$reason = reason;
		this.val$callid = callid;
		this.val$jsonContent = jsonContent;
		this.val$serialNum = serialNum;
	}

	@Override
	public void run() {
		// The captured listener is called directly with no null check, so it must be non-null.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$reason), this.val$callid, this.val$jsonContent);
		// serialNum is only logged; the listener never receives it.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$serialNum) });
	}
}
