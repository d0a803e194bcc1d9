/*
 * Release task: when run, it reads the service's current call entry. If that entry has a non-empty
 * callId, it calls releaseCall with that id; otherwise it only logs an error.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class NativeVoIPServiceImpl$5 implements Runnable
{
    final NativeVoIPServiceImpl this$0;

    public NativeVoIPServiceImpl$5(final NativeVoIPServiceImpl this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void run() {
        // getCallEntry is read afresh at each use, not cached, so the check and releaseCall both
        // see the entry held when the task runs, not when it was created.
        if (NativeVoIPServiceImpl.getCallEntry(this.this$0) != null && !ECSDKUtils.isNullOrNil(NativeVoIPServiceImpl.getCallEntry(this.this$0).callId)) {
            ECLogger.v(NativeVoIPServiceImpl.getTag(), "onCallRelease delayMillis over 11s .");
            NativeVoIPServiceImpl.releaseCall(this.this$0, NativeVoIPServiceImpl.getCallEntry(this.this$0).callId);
            return;
        }
        ECLogger.e(NativeVoIPServiceImpl.getTag(), "onCallRelease delayMillis over 11s error call id null.");
    }
}
