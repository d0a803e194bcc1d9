/*
 * Hands the outcome of fetching conference abstracts to its listener: the constructor stores the
 * return code and raw JSON, and run converts both and calls the listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceAbstractListRunnable implements Runnable {
    public GetConferenceAbstractListRunnable(UICallBackHandler owner, ECConferenceManager.OnGetConferenceAbstractListListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnGetConferenceAbstractListListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // Parsing happens here, when run executes, not at construction; a null callback makes run
        // throw.
        callback.onGetConferenceAbstractList(ECSDKUtils.buildError(code),
                ConferenceParser.getConfAbstractsList(jsonString));
    }
}
