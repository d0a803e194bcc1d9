/*
 * Packages a conference-creation outcome as a Runnable so it can be executed later. The
 * constructor captures the result code, status text and conference, and run hands all three to the
 * create-conference listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$1
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnCreateConferenceListener listener;
    final int code;
    final String statusMsg;
    final ECConferenceInfo conference;

    public UICallBackHandler$1(UICallBackHandler handler, ECConferenceManager.OnCreateConferenceListener listener, int code, String statusMsg, ECConferenceInfo conference) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.statusMsg = statusMsg;
        this.conference = conference;
    }

    /**
     * Both the code and the status text go into ECSDKUtils.buildError, and the conference object
     * is passed on exactly as it was stored.
     */
    public void run() {
        this.listener.onCreateConference(ECSDKUtils.buildError(this.code, this.statusMsg), this.conference);
    }
}
