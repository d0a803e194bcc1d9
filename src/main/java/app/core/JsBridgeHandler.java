/*
 * Answers a JavaScript bridge request with the activity's current location as JSON, and the
 * incoming data is only logged. A successful reply has status "0" and a data object holding
 * addressName, longitude and latitude. If anything inside the try block throws, the reply is
 * {"status":"4"} instead.
 */
package app.core;

import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.yuntongxun.plugin.login.pcenter.SettingJsBridgeActivity;

import org.json.JSONObject;

public final class JsBridgeHandler implements BridgeHandler {
    final SettingJsBridgeActivity activity;

    public JsBridgeHandler(SettingJsBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handler(String data, CallBackFunction callBackFunction) {
        com.brivatia.sunlogin.entity.EntityUtils.logDebug("handler: ", data, "SettingJsBridgeActivity");

        try {
            JSONObject json = new JSONObject();
            json.put("status", "0");
            JSONObject location = new JSONObject();
            location.put("addressName", SettingJsBridgeActivity.getAddressName(activity));
            location.put("longitude", SettingJsBridgeActivity.getLongitude(activity));
            location.put("latitude", SettingJsBridgeActivity.getLatitude(activity));
            json.put("data", location);
            // The data parameter is reused to hold the outgoing reply, so the success log prints
            // the reply and not the request.
            data = json.toString();
            callBackFunction.onCallBack(data);
            Log.d("SettingJsBridgeActivity", "handler ok: " + data);
        } catch (Exception e) {
            Log.e("SettingJsBridgeActivity", "handler error: " + e);
            callBackFunction.onCallBack("{\"status\":\"4\"}");
        }

    }
}
