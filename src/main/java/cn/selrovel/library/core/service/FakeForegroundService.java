/*
 * Start-only service: each start request builds a notification through ForegroundHelper and
 * NotificationBuilder. It calls startForeground and stopSelf within the same onStartCommand call.
 */
package cn.selrovel.library.core.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.ForegroundHelper;
import app.core.NotificationBuilder;

public class FakeForegroundService extends Service {

  @Override
  public final IBinder onBind(Intent intent) { return null; }

  // Briefly enters the foreground with the given notification id, then stops itself.
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // Without an id extra the id is 0, and startForeground rejects 0 with an
    // IllegalArgumentException.
    int id = intent.getIntExtra("id", 0);
    ForegroundHelper foregroundHelper = new ForegroundHelper(this);
    Notification notification = new NotificationBuilder((Service) foregroundHelper.service, null).build();
    startForeground(id, notification);
    stopSelf();
    return START_NOT_STICKY;
  }
}
