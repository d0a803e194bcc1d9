/*
 * Runnable that reports the result of stopping a P2P recording. It builds an error object from the
 * int reason and passes it, the call id and the JSON content to the captured stop-record listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$9 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnStopRecordP2PListener val$listener;
	final int val$reason;
	final String val$callid;
	final String val$jsonContent;
	final int val$serialNum;

	public CallController$1$9(CallController$1 outer, ECVoIPCallManager.OnStopRecordP2PListener listener, int reason, String callid, String jsonContent, int serialNum) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$reason = reason;
		this.val$callid = callid;
		this.val$jsonContent = jsonContent;
		this.val$serialNum = serialNum;
	}

	@Override
	public void run() {
		// No null guard is applied, so the captured listener must be non-null when this task is
		// built.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$reason), this.val$callid, this.val$jsonContent);
		// serialNum is used only for this log line.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$serialNum) });
	}
}
