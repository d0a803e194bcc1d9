/*
 * Broadcast receiver with an empty onReceive, so anything delivered to it is dropped.
 */
package com.yuntongxun.plugin.watch.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoneReceiver extends BroadcastReceiver {
   public final void onReceive(Context context, Intent intent) {
   }
}
