/*
 * Reacts to phone-state broadcasts by reading the current call state from TelephonyManager rather
 * than from the intent's extras. An incoming ring is rebroadcast as a local action, and the other
 * states are only logged.
 */
package com.yuntongxun.plugin.conference.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.core.AppContextHolder;
import app.core.Logger6;

public class PhoneStateReceiver extends BroadcastReceiver {

    public PhoneStateReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any exception, including one thrown while querying the call state, is printed and
        // swallowed so the broadcast never crashes the app.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // Only the ringing state notifies other components, through this local action.
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.CASIntent.ACTION_COMMON_DIAL_CALL");
                    Logger6.logVerboseTagged("ECDemo.DemoUtils", "CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger6.logVerboseTagged("ECDemo.DemoUtils", "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger6.logVerboseTagged("ECDemo.DemoUtils", "CALL_STATE_IDLE");
                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
