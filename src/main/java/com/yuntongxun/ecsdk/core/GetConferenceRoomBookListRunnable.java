/*
 * Delivers a room booking list result to its listener: the return code is converted by buildError
 * and the list is passed on as a raw JSON string.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceRoomBookListRunnable implements Runnable {
    public GetConferenceRoomBookListRunnable(UICallBackHandler owner, ECConferenceManager.OnGetConferenceRoomBookListListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnGetConferenceRoomBookListListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // Unlike the abstract list result, this list is not parsed through ConferenceParser.
        callback.onGetConferenceRoomBookList(ECSDKUtils.buildError(code), jsonString);
    }
}
