/*
 * Delivers a conference summary result to its listener: the reason code becomes an error object,
 * and ConferenceParser.getSummary turns the stored JSON into the summary argument.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceSummaryRunnable implements Runnable {
    public GetConferenceSummaryRunnable(UICallBackHandler owner, ECConferenceManager.OnGetConferenceSummaryListener cob, int reason, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnGetConferenceSummaryListener callback;
    final int reason;
    final String jsonString;

    public void run() {

        // The JSON is parsed only when run executes, never in the constructor.
        callback.onGetConferenceSummary(ECSDKUtils.buildError(reason), ConferenceParser.getSummary(jsonString));
    }
}
