/*
 * Listener for the end of a ring that holds a NativeVoIPServiceImpl and an InnerCallEntry. On
 * completion it passes that entry's callId to handleRingComplete.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.base.sound.RingPlayer;

class NativeVoIPServiceImpl$1 implements RingPlayer.OnRingPlayerCompleteListener
{
    final NativeVoIPServiceImpl this$0;
    final NativeVoIPServiceImpl.InnerCallEntry val$inCall;

    public NativeVoIPServiceImpl$1(final NativeVoIPServiceImpl this$0, final NativeVoIPServiceImpl.InnerCallEntry val$inCall) {
        this.this$0 = this$0;
        this.val$inCall = val$inCall;
    }
    
    @Override
    public void onRingPlayerComplete() {
        // A null entry makes completion a no-op.
        if (this.val$inCall != null) {
            NativeVoIPServiceImpl.handleRingComplete(this.this$0, this.val$inCall.callId);
        }
    }
}
