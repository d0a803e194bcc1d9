/*
 * Captures a publish-voice result code and reports it to the publish-voice listener when run is
 * executed.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$24
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnPublishVoiceInConferenceListener listener;
    final int code;

    public UICallBackHandler$24(UICallBackHandler handler, ECConferenceManager.OnPublishVoiceInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener gets only what ECSDKUtils.buildError returns for the code; no voice state is
     * carried.
     */
    public void run() {
        this.listener.onPublishVoiceInConference(ECSDKUtils.buildError(this.code));
    }
}
