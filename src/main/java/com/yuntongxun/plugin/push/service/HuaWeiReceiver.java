/*
 * Receives Huawei HMS token refreshes, logs the token together with the bundle's belongId, and
 * saves it as the push token through AppMgr.
 */
package com.yuntongxun.plugin.push.service;

import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.AppMgr;

public class HuaWeiReceiver extends HmsMessageService {

    private static final String TAG = "HuaWeiReceiver";

    @Override
    public final void onNewToken(String token, Bundle bundle) {
        // Every underscore becomes "##", e.g. a_b becomes a##b, before logging and storing.
        if (token.contains("_")) {
            token = token.replace("_", "##");
        }
        String logString = EntityUtils.concatFour("获取token和belongId成功，token = ", token, ",belongId = ", bundle.getString("belongId"));
        Log.e(TAG, logString + " token " + bundle);
        AppMgr.edit().putString("pushToken", token).commit();
    }
}
