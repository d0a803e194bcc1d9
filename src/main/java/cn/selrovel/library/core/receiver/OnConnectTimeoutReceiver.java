/*
 * Relays a connect-timeout broadcast to CService with the on_connect_timeout flag and the timeout
 * value from the broadcast. No action is checked.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selrovel.library.core.service.CService;

import app.core.DeviceUtils2;
import app.core.Logger5;

public class OnConnectTimeoutReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger5.info(OnConnectTimeoutReceiver.class.getSimpleName(),
        "On Connect Timeout Receiver.");

    Intent service = new Intent(context, CService.class);
    service.putExtra("from_receiver", true);
    service.putExtra("on_connect_timeout", true);
    // If the broadcast has no int timeout extra, -1 is forwarded in its place.
    service.putExtra("timeout", intent.getIntExtra("timeout", -1));

    DeviceUtils2.startServiceSafely(context, service);
  }
}
