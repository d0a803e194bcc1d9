/*
 * Dispatches two login broadcasts. AUTH_LOGIN starts whatever class AppUtils.targetClass holds,
 * with a reauth flag and two forwarded extras. PREPARE_LOGIN asks CService to log in. Any other
 * action is only logged.
 */
package cn.selrovel.library.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selrovel.library.core.service.CService;

import app.core.AppUtils;
import app.core.DeviceUtils2;
import app.core.Logger5;

public class LoginReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger5.info(LoginReceiver.class.getSimpleName(), "Login Receiver.");
    String action = intent.getAction();
    // A broadcast with no action does nothing past the first log line.
    if (action != null) {
      Logger5.warn("LoginReceiver", "Action:" + action);
      if (action.equals("cn.selrovel.library.action.AUTH_LOGIN")) {
        // The target is read from AppUtils.targetClass when the broadcast arrives. If the sender
        // left out target_action, it is forwarded as null.
        Intent authService = new Intent(context, AppUtils.targetClass);
        authService.putExtra("reauth", true);
        Logger5.warn("LoginReceiver", "Target action " + intent.getStringExtra("target_action"));
        authService.putExtra("target_action", intent.getStringExtra("target_action"));
        // If the selrovel_inbox_relogin extra is missing, false is sent.
        authService.putExtra("selrovel_inbox_relogin", intent.getBooleanExtra("selrovel_inbox_relogin", false));
        DeviceUtils2.startServiceSafely(context, authService);
      } else if (action.equals("cn.selrovel.library.action.PREPARE_LOGIN")) {
        Intent service = new Intent(context, CService.class);
        service.putExtra("from_receiver", true);
        service.putExtra("login", true);
        DeviceUtils2.startServiceSafely(context, service);
      }
    }
  }
}
