/*
 * Turns any broadcast it gets into a start request for CService flagged from_receiver and
 * keep_http_session. It checks no action and copies nothing from the incoming intent, so every
 * broadcast sent here has the same effect.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selrovel.library.core.service.CService;

import app.core.DeviceUtils2;
import app.core.Logger5;

public class KeepHttpSessionReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger5.info(KeepHttpSessionReceiver.class.getSimpleName(),
        "Keep Http Session Receiver.");
    Intent service = new Intent(context, CService.class);
    service.putExtra("from_receiver", true);
    service.putExtra("keep_http_session", true);
    DeviceUtils2.startServiceSafely(context, service);
  }
}
