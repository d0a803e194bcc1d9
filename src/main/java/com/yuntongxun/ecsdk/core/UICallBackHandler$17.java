/*
 * Captures a conference-recording result code and reports it to the recording listener when run
 * executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$17
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnConferenceRecordListener listener;
    final int code;

    public UICallBackHandler$17(UICallBackHandler handler, ECConferenceManager.OnConferenceRecordListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener gets only what ECSDKUtils.buildError returns for the code; no recording data is
     * kept here.
     */
    public void run() {
        this.listener.onConferenceRecord(ECSDKUtils.buildError(this.code));
    }
}
