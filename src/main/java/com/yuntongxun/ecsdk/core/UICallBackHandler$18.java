/*
 * Defers the result of publishing video in a conference, passing only the error built from the
 * stored code.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$18
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnPublishVideoInConferenceListener listener;
    final int code;

    public UICallBackHandler$18(UICallBackHandler handler, ECConferenceManager.OnPublishVideoInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener method name is called exactly as the listener type declares it, with its
     * doubled "On".
     */
    public void run() {
        this.listener.onOnPublishVideoInConference(ECSDKUtils.buildError(this.code));
    }
}
