/*
 * Stores a cancel-publish-video result code and reports it to the matching listener when run is
 * executed.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$19
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnCancelPublishVideoInConferenceListener listener;
    final int code;

    public UICallBackHandler$19(UICallBackHandler handler, ECConferenceManager.OnCancelPublishVideoInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The code is the only state carried, so the listener receives no information about which
     * video was cancelled.
     */
    public void run() {
        this.listener.onCancelPublishVideoInConference(ECSDKUtils.buildError(this.code));
    }
}
