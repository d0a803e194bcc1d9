/*
 * Carries a parsed JSON object to the callback's onSuccess when run on the handler that
 * JsonResponseCallback posts it to.
 */
package com.yuntongxun.plugin.okhttp.network;

import org.json.JSONObject;

public final class JsonDeliveryRunnable implements Runnable {

    final JsonResponseCallback callback;
    final JSONObject json;

    public JsonDeliveryRunnable(JsonResponseCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        callback.onJsonCallback.onSuccess(json);
    }
}
