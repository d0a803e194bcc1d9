/*
 * Runnable that delivers the outcome of a P2P recording file-list request. It builds an error
 * object from the int reason and hands it, the call id and the JSON content to the captured
 * file-list listener.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$11 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnRecordP2pGetFileListListener val$listener;
	final int val$reason;
	final String val$callid;
	final String val$jsonContent;
	final int val$serialNum;

	public CallController$1$11(CallController$1 outer, ECVoIPCallManager.OnRecordP2pGetFileListListener listener, int reason, String callid, String jsonContent, int serialNum) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$reason = reason;
		this.val$callid = callid;
		this.val$jsonContent = jsonContent;
		this.val$serialNum = serialNum;
	}

	@Override
	public void run() {
		// No null guard, unlike the tasks that go through the shared VoIP listener, so a null
		// listener fails here.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$reason), this.val$callid, this.val$jsonContent);
		// The serial number appears only in this debug log, never in the callback.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$serialNum) });
	}
}
