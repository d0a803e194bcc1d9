/*
 * Forwards connectivity and Wi-Fi state changes to CService as a request flagged
 * on_network_changed. Every other action is logged and then dropped.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cn.selrovel.library.core.service.CService;

import app.core.DeviceUtils2;
import app.core.Logger5;

public class NetworkReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    Logger5.warn(NetworkReceiver.class.getSimpleName(), "onReceive() action:" + intent.getAction());
    // The first test calls equals on the constant and the second uses TextUtils.equals, so a null
    // action fails both tests without throwing and is skipped.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
        || TextUtils.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
      Intent service = new Intent(context, CService.class);
      service.putExtra("from_receiver", true);
      service.putExtra("on_network_changed", true);
      DeviceUtils2.startServiceSafely(context, service);
    }
  }
}
