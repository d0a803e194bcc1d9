/*
 * Has the same shape as AuthService. onCreate builds a MailSessionHolder (the mail session holder), a
 * GeoFenceRegistrar and an ImageSelectorHost, and each start intent goes to BackgroundTask2 with
 * the value 2 on its own thread.
 */
package cn.selrovel.library.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.BackgroundTask2;
import app.core.MailSessionHolder;
import app.core.GeoFenceRegistrar;
import app.core.ImageSelectorHost;

public class KeepLoginService extends Service {

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Unlike AuthService, this does not check AppUtils.application first, so the three helpers are
    // always created.
    mailSessionHolder = MailSessionHolder.getInstance(this);
    geoFenceRegistrar = new GeoFenceRegistrar(); geoFenceRegistrar.context = this;
    imageSelectorHost = new ImageSelectorHost(this);
  }

  @Override
  public final int onStartCommand(final Intent intent, int flags, int startId) {
    new Thread(new BackgroundTask2(2, this, intent)).start();
    return START_NOT_STICKY;
  }

  public ImageSelectorHost imageSelectorHost;
  public GeoFenceRegistrar geoFenceRegistrar;
  public MailSessionHolder mailSessionHolder;
  public boolean started;
}
