/*
 * A task holding a service, a callId and a state. When run, it clears the call state, stops the
 * ring player, then hands callId and state to notifyCallState.
 */
package com.yuntongxun.ecsdk.core.call;

class NativeVoIPServiceImpl$3 implements Runnable
{
    final NativeVoIPServiceImpl this$0;
    final String val$callId;
    final int val$state;

    public NativeVoIPServiceImpl$3(final NativeVoIPServiceImpl this$0, final String val$callId, final int val$state) {
        this.this$0 = this$0;
        this.val$callId = val$callId;
        this.val$state = val$state;
    }
    
    @Override
    public void run() {
        // Clearing and stopping come first, so notifyCallState runs with the call already cleared
        // and the ring silenced.
        NativeVoIPServiceImpl.clearCallState(this.this$0);
        NativeVoIPServiceImpl.stopRingPlayer(this.this$0);
        NativeVoIPServiceImpl.notifyCallState(this.this$0, this.val$callId, this.val$state);
    }
}
