/*
 * Logs each broadcast it gets, including the context and intent. When the context and intent are
 * present and the action is non-empty, it compares the action with two fixed action strings.
 */
package com.yuntongxun.rongxin.lite.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.Logger6;

public class FilterMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "FilterMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger6.logVerboseTagged(TAG, "[onReceive] context " + context + " intent " + intent);
        // The null and empty checks run before getAction().equals, so a broadcast without an
        // action is only logged and never reaches the comparison.
        if (context != null && intent != null && !TextUtils.isEmpty(intent.getAction())) {
             if (intent.getAction().equals("com.yuntongxun.action.intent.imfilter.vidyo.message")) {

            } else if (intent.getAction().equals("com.yuntongxun.action.intent.vidyo.startoff")) {

            }
        }
    }
}
