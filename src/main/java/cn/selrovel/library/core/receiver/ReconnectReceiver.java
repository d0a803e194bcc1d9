/*
 * Asks CService to reconnect on every broadcast it gets. It sends only the from_receiver and
 * reconnect flags and takes nothing from the incoming intent, and it starts the service through
 * DeviceUtils2.startServiceSafely like the other receivers.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selrovel.library.core.service.CService;

import app.core.DeviceUtils2;
import app.core.Logger5;

public class ReconnectReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger5.info(ReconnectReceiver.class.getSimpleName(),
        "Reconnect Receiver.");
    Intent service = new Intent(context, CService.class);
    service.putExtra("from_receiver", true);
    service.putExtra("reconnect", true);
    DeviceUtils2.startServiceSafely(context, service);
  }
}
