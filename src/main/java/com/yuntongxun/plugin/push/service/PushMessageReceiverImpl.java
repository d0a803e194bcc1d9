/*
 * Receives vivo push registration ids and saves each as the push token; notification clicks are
 * ignored.
 */
package com.yuntongxun.plugin.push.service;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import app.core.Logger6;
import app.core.PreferenceHelper;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    public static final String TAG = "PushMessageReceiverImpl";

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logger6.error(TAG, "vivo的pushToken：" + regId);
        // Overwrites any token the Meizu receiver stored under the same key.
        PreferenceHelper.edit().putString("pushToken", regId).commit();
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {}
}
