/*
 * Delivers get-members results that arrive as JSON text, parsing them only when run executes, with
 * the same flow as the other JSON member callback.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$26
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnGetMembersListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$26(UICallBackHandler handler, ECConferenceManager.OnGetMembersListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * Parsing happens inside run, so any exception from ConferenceParser.getMembers escapes from
     * run on the executing thread, not from the constructor.
     */
    public void run() {
        this.listener.onGetMember(ECSDKUtils.buildError(this.code), ConferenceParser.getMembers(this.jsonString));
    }
}
