/*
 * Wraps an extend-duration result as a Runnable whose run reports only the result code to the
 * listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$3
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnExtendDurationInConferenceListener listener;
    final int code;

    public UICallBackHandler$3(UICallBackHandler handler, ECConferenceManager.OnExtendDurationInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The second argument is always null here, so no extended-duration detail is ever delivered
     * through this path.
     */
    public void run() {
        this.listener.onExtendDurationInConference(ECSDKUtils.buildError(this.code), null);
    }
}
