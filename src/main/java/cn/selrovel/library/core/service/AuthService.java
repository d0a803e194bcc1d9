/*
 * A start-only service that builds its helpers once in onCreate. It hands each start intent,
 * together with the value 1 and itself, to a BackgroundTask2 running on a new thread. That task
 * can then reach the public helper fields.
 */
package cn.selrovel.library.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.AppUtils;
import app.core.BackgroundTask2;
import app.core.MailSessionHolder;
import app.core.GeoFenceRegistrar;
import app.core.ImageSelectorHost;
import app.core.Logger5;

public class AuthService extends Service {

  @Override
  public final IBinder onBind(Intent intent) {
    // Binding is refused, so clients can only start this service.
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Without an initialized application there is nothing to authenticate against.
    if (AppUtils.application == null) { stopSelf(); return; }
    // The helper fields stay null when the early return above is taken, so code that reaches them
    // through this service must allow for null.
    mailSessionHolder = MailSessionHolder.getInstance(this);
    geoFenceRegistrar = new GeoFenceRegistrar(); geoFenceRegistrar.context = this;
    imageSelectorHost = new ImageSelectorHost(this);
  }

  @Override
  public final int onStartCommand(final Intent intent, int flags, int startId) {
    Logger5.warn("AuthService", "onStartCommand()");
    // Each start request gets its own thread and this method returns at once, so several tasks can
    // run on this service at the same time.
    new Thread(new BackgroundTask2(1, this, intent)).start();
    return START_NOT_STICKY;
  }

  public ImageSelectorHost imageSelectorHost;
  public GeoFenceRegistrar geoFenceRegistrar;
  public MailSessionHolder mailSessionHolder;
  public boolean started;

  public static final int INITIAL_STATE = 0;
}
