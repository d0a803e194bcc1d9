/*
 * Relays any broadcast to CService as a request flagged from_receiver and on_ping_timeout. It
 * checks no action and forwards no extras from the incoming intent, so every broadcast delivered
 * here has the same effect.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selrovel.library.core.service.CService;

import app.core.DeviceUtils2;
import app.core.Logger5;

public class OnPingTimeoutReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger5.info(OnPingTimeoutReceiver.class.getSimpleName(),
        "On Ping Timeout Receiver.");

    Intent service = new Intent(context, CService.class);
    service.putExtra("from_receiver", true);
    service.putExtra("on_ping_timeout", true);

    DeviceUtils2.startServiceSafely(context, service);
  }
}
