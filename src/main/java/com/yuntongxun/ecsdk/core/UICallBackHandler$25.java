/*
 * Stores a cancel-publish-voice result code and delivers it to the matching listener once run
 * executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$25
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnCancelPublishVoiceInConferenceListener listener;
    final int code;

    public UICallBackHandler$25(UICallBackHandler handler, ECConferenceManager.OnCancelPublishVoiceInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The code is the only state carried, so the listener learns just whether the cancellation
     * succeeded, as expressed by the error value.
     */
    public void run() {
        this.listener.onCancelPublishVoiceInConference(ECSDKUtils.buildError(this.code));
    }
}
