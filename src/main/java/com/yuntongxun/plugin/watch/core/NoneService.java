/*
 * Service that returns a null IBinder from onBind, so binding clients get no interface.
 */
package com.yuntongxun.plugin.watch.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NoneService extends Service {
   public final IBinder onBind(Intent intent) {
      return null;
   }
}
