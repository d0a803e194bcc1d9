/*
 * Mic-focus callback that only writes the received MicFocusResult name to the Android error log
 * and changes no state.
 */
package com.yuntongxun.ecsdk.core.call;

import android.util.Log;

import com.yuntongxun.ecsdk.core.voip.AudioUtil;

class NativeVoIPServiceImpl$4 implements AudioUtil.MicFocusCallback
{
    final NativeVoIPServiceImpl this$0;

    public NativeVoIPServiceImpl$4(final NativeVoIPServiceImpl this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void resultCallback(final AudioUtil.MicFocusResult result) {
        Log.e("third", "resultCallback" + result.name());
    }
}
