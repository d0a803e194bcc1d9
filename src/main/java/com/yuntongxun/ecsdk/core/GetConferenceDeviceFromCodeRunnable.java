/*
 * Delivers the result of looking up a device from a code to its listener: the return code goes
 * through buildError and the JSON string is passed on as stored.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceDeviceFromCodeRunnable implements Runnable {
    public GetConferenceDeviceFromCodeRunnable(UICallBackHandler owner, ECConferenceManager.onGetConferenceDeviceFromCodeListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.onGetConferenceDeviceFromCodeListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // No ConferenceParser call is made for this payload.
        callback.onGetConferenceDeviceFromCode(ECSDKUtils.buildError(code), jsonString);
    }
}
