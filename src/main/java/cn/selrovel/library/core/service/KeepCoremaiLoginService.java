/*
 * Runs every start intent on a new thread through ServiceActionTask with the value 2, and refuses
 * binding. The public loggingIn field starts false and is not set here.
 */
package cn.selrovel.library.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.ServiceActionTask;

public class KeepCoremaiLoginService extends Service {

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final int onStartCommand(final Intent intent, int flags, int startId) {
    new Thread(new ServiceActionTask(2, this, intent)).start();
    return START_NOT_STICKY;
  }

  public boolean loggingIn;
}
