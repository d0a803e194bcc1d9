/*
 * Broadcast receiver that takes no action on a broadcast beyond writing the received context and
 * intent to the debug log under the KeyboardReceiver tag.
 */
package com.yuntongxun.plugin.live.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.Logger6;

public class KeyboardReceiver extends BroadcastReceiver {
    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "KeyboardReceiver";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger6.logDebugTagged(TAG, "onReceive" + " context:" + context + ",intent:" + intent);
    }
}
