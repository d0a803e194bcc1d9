/*
 * A start-only service that hands each start intent, along with the value 1 and itself, to a
 * ServiceActionTask on a new thread. Its lifecycle callbacks only log.
 */
package cn.selrovel.library.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.Logger5;
import app.core.ServiceActionTask;

public class CoremailAuthService extends Service {
  /**
   * Public and false by default. Nothing in this class sets it.
   */
  public boolean loggingIn;

  @Override
  public final IBinder onBind(Intent intent) {
    Logger5.warn("CoremailAuthService", "onBind");
    return null;
  }

  @Override
  public final void onCreate() {
    Logger5.warn("CoremailAuthService", "Start to login");
    super.onCreate();
  }

  @Override
  public final void onDestroy() {
    Logger5.warn("CoremailAuthService", "onDestroy");
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(final Intent intent, int flags, int startId) {
    new Thread(new ServiceActionTask(1, this, intent)).start();
    // START_NOT_STICKY means that after its process is killed, the service is recreated only if
    // new start requests are pending.
    return START_NOT_STICKY;
  }
}
