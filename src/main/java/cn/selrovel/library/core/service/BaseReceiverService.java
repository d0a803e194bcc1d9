/*
 * Base for services that log every lifecycle callback under the subclass's own simple name. On
 * destroy it unregisters, from broadcastManager, the receiver the subclass returns from
 * createReceiver. Subclasses must set broadcastManager and override createReceiver, or destroy
 * only logs a warning.
 */
package cn.selrovel.library.core.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.IBinder;

import app.core.BroadcastManager;
import app.core.Logger5;

public abstract class BaseReceiverService extends Service {
  public BroadcastManager broadcastManager;

  @Override
  public IBinder onBind(Intent intent) {
    Logger5.debug(TAG, "----onBind-----");
    return null;
  }

  @Override
  public final void onRebind(Intent intent) {
    Logger5.debug(TAG, "----onRebind-----");
    super.onRebind(intent);
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    Logger5.debug(TAG, "----onUnbind-----");
    return super.onUnbind(intent);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger5.debug(TAG, "----onStartCommand-----" + flags + "," + startId);
    // Passes the Service result through unchanged, so the restart mode is the framework default
    // unless a subclass overrides this method.
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public final void onTaskRemoved(Intent rootIntent) {
    Logger5.debug(TAG, "----onTaskRemoved-----");
    super.onTaskRemoved(rootIntent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger5.debug(TAG, "----onDestroy-----");
    // unregister gets whatever createReceiver returns now, not a stored reference, so the override
    // decides which instance is removed.
    BroadcastReceiver receiver = createReceiver();
    if (broadcastManager != null && receiver != null) {
      broadcastManager.unregister(receiver);
    } else {
      // This is reached when either the manager or the receiver is null, including under the
      // default createReceiver.
      Logger5.warn(TAG, "Subclass BroadcastManager is null.");
    }
  }

  /** The receiver to unregister on destroy; subclasses that register one return it here. */
  public BroadcastReceiver createReceiver() { return null; }

  /**
   * An instance field set from getClass(), so a subclass logs under its own name. Field
   * initializers run before any lifecycle callback can use it.
   */
  public final String TAG = this.getClass().getSimpleName();
}
