/*
 * Runnable that reports the result of a three-party invite. It turns the int state into an error
 * object with ECSDKUtils.buildError and calls the captured invite listener with only that error.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class CallController$1$5 implements Runnable {
	final CallController$1 this$1;
	final ECVoIPCallManager.OnThreeInviteListener val$listener;
	final int val$state;
	final int val$seri;

	public CallController$1$5(CallController$1 outer, ECVoIPCallManager.OnThreeInviteListener listener, int state, int seri) {
		this.this$1 = outer;
		this.val$listener = listener;
		this.val$state = state;
		this.val$seri = seri;
	}

	@Override
	public void run() {
		// The listener is called directly with no null check, so a null one throws here.
		this.val$listener.onResult(ECSDKUtils.buildError(this.val$state));
		// seri is the serial number and is used only in this log.
		ECLogger.d(CallController.getLogTag(), "notify UI success serialNum %d", new Object[] { Integer.valueOf(this.val$seri) });
	}
}
