/*
 * Broadcast receiver whose onReceive does nothing, so every broadcast delivered to it is ignored.
 */
package com.yuntongxun.plugin.watch.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EmptyReceiver extends BroadcastReceiver {
   public final void onReceive(Context context, Intent intent) {
   }
}
