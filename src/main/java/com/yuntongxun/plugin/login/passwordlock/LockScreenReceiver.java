/*
 * Listens for broadcasts and, when the screen turns off, calls
 * GestureLockHelper.setAppLocked(false); every other action is only logged.
 */
package com.yuntongxun.plugin.login.passwordlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;

import app.core.Logger6;
import app.core.StringUtils2;

public class LockScreenReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context, a null intent or an empty action is dropped before anything is logged.
        if (context == null || intent == null || StringUtils2.isEmpty(intent.getAction())) {
            return;
        }

        Logger6.logDebugTagged("LockScreenReceiver", intent.getAction());
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            GestureLockHelper.setAppLocked(false);
        }

    }
}
