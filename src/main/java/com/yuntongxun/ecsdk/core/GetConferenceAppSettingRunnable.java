/*
 * Reports a conference app setting request to its listener: the constructor stores the return code
 * and raw JSON, and run converts the code with buildError and the JSON with
 * ConferenceParser.getConfAppSetting.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceAppSettingRunnable implements Runnable {
    public GetConferenceAppSettingRunnable(UICallBackHandler owner, ECConferenceManager.OnConferenceGetAppSettingListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferenceGetAppSettingListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // Both conversions happen at run time, not at construction.
        callback.onConferenceGetAppSetting(ECSDKUtils.buildError(code),
                ConferenceParser.getConfAppSetting(jsonString));
    }
}
