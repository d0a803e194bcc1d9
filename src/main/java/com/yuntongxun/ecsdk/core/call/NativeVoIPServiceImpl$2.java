/*
 * Listener for the end of the hang-up ring. When RingPlayer reports it, it writes one info log
 * under NativeVoIPServiceImpl's tag and does nothing else.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.base.sound.RingPlayer;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

class NativeVoIPServiceImpl$2 implements RingPlayer.OnHangUpRingPlayerCompleteListener
{
    final NativeVoIPServiceImpl this$0;

    public NativeVoIPServiceImpl$2(final NativeVoIPServiceImpl this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onHangUpRingPlayerComplete() {
        ECLogger.i(NativeVoIPServiceImpl.getTag(), "onCallReleased play hangup complete");
    }
}
