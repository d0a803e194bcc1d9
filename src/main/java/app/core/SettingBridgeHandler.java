/*
 * JavaScript bridge handler for the settings web page. Every call from the page, whatever its
 * data, is logged and opens the system camera capture activity. The callback function is never
 * invoked, so the page receives no reply.
 */
package app.core;

import android.content.Intent;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.yuntongxun.plugin.login.pcenter.SettingJsBridgeActivity;

public final class SettingBridgeHandler
    implements BridgeHandler {
  final SettingJsBridgeActivity activity;

  public SettingBridgeHandler(SettingJsBridgeActivity settingJsBridgeActivity) {
    this.activity = settingJsBridgeActivity;
  }

  @Override public final void handler(String string, CallBackFunction callBackFunction) {
    Log.d("SettingJsBridgeActivity", "handler: " + string);
    // The intent has no output URI and is started with startActivity, not for a result, so no
    // photo comes back to the activity.
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    this.activity.startActivity(intent);
  }
}
