/*
 * Delivers get-members results that arrive as raw JSON, and defers parsing until run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$13
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnGetMembersListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$13(UICallBackHandler handler, ECConferenceManager.OnGetMembersListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * ConferenceParser.getMembers parses the JSON inside run, so parse cost and any exception it
     * throws land on whichever thread runs this Runnable.
     */
    public void run() {
        this.listener.onGetMember(ECSDKUtils.buildError(this.code), ConferenceParser.getMembers(this.jsonString));
    }
}
