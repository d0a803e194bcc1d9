/*
 * Delivers an update-conference-abstract result that arrives as JSON, turning it into the
 * listener's abstract value only when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$35
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnUpdateConferenceAbstractListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$35(UICallBackHandler handler, ECConferenceManager.OnUpdateConferenceAbstractListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * ConferenceParser.getAbstract runs inside run, so parse cost and any exception it throws
     * occur on the executing thread, and the listener receives only the parsed result, never the
     * raw JSON.
     */
    public void run() {
        this.listener.onUpdateConferenceAbstract(ECSDKUtils.buildError(this.code), ConferenceParser.getAbstract(this.jsonString));
    }
}
