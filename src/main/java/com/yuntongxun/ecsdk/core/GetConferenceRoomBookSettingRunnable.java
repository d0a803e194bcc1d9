/*
 * Reports a room booking setting result to its listener, pairing the error object built from the
 * return code with the JSON string as stored.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceRoomBookSettingRunnable implements Runnable {
    public GetConferenceRoomBookSettingRunnable(UICallBackHandler owner, ECConferenceManager.OnGetConferenceRoomBookSettingListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnGetConferenceRoomBookSettingListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // The setting JSON is not parsed here, unlike the app setting result, which goes through
        // ConferenceParser.
        callback.onGetConferenceRoomBookSetting(ECSDKUtils.buildError(code), jsonString);
    }
}
