/*
 * Runnable that reports the result of starting a P2P recording. It turns the int reason into an
 * error object with ECSDKUtils.buildError and passes it, the call id and the JSON content to the
 * captured start-record listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$8 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnStartRecordP2PListener val$listener;
	final int val$reason;
	final String val$callid;
	final String val$jsonContent;
	final int val$serialNum;

	public CallController$1$8(CallController$1 outer, ECVoIPCallManager.OnStartRecordP2PListener listener, int reason, String callid, String jsonContent, int serialNum) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$reason = reason;
		this.val$callid = callid;
		this.val$jsonContent = jsonContent;
		this.val$serialNum = serialNum;
	}

	@Override
	public void run() {
		// The listener is called directly, so it must be non-null; jsonContent is passed on
		// unparsed.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$reason), this.val$callid, this.val$jsonContent);
		// serialNum only appears in this debug log.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$serialNum) });
	}
}
