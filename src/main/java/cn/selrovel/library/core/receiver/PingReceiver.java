/*
 * Turns a ping broadcast into a CService start request flagged ping, and copies the boolean follow
 * extra across.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selrovel.library.core.service.CService;

import app.core.DeviceUtils2;
import app.core.Logger5;

public class PingReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger5.info(PingReceiver.class.getSimpleName(), "Ping Receiver.");
    Intent service = new Intent(context, CService.class);
    service.putExtra("from_receiver", true);
    service.putExtra("ping", true);
    // If the follow extra is missing, false is sent.
    service.putExtra("follow", intent.getBooleanExtra("follow", false));
    DeviceUtils2.startServiceSafely(context, service);
  }
}
