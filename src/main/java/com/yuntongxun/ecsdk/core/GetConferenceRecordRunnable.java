/*
 * Reports a conference record request to its listener, wrapping the reason code in an error object
 * and parsing the JSON into files through ConferenceParser.getFiles.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceRecordRunnable implements Runnable {
    public GetConferenceRecordRunnable(UICallBackHandler owner, ECConferenceManager.OnGetConferenceRecordListener cob, int reason, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnGetConferenceRecordListener callback;
    final int reason;
    final String jsonString;

    public void run() {

        // Parsing runs when run executes, on the thread that runs this object.
        callback.onOnGetConferenceRecord(ECSDKUtils.buildError(reason), ConferenceParser.getFiles(jsonString));
    }
}
