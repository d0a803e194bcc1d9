/*
 * Retrofit callback for the friend-circle (moments) server, whose replies arrive as fastjson
 * JSONObjects. A reply wrapped as {"Response": {"head": {...}, "body": {...}}} is unwrapped and
 * its head's statusCode checked; a bare reply is checked by its own statusCode when it has one.
 * Status "000000" (or none) hands the body to onSuccess; anything else, an empty reply or a failed
 * request goes to onFailure with the server's message, which by default passes it on to onError.
 */
package app.core;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback implements Callback<JSONObject> {
    private static final String TAG = "RongXin.HttpCallback";

    public abstract void onSuccess(JSONObject body);

    public void onFailure(String message) {
        onError(message);
    }

    public void onError(String message) {
        Log.w(TAG, "request failed: " + message);
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        JSONObject reply = response == null ? null : response.body();
        if (reply == null) {
            onFailure(response == null ? "no response" : "HTTP " + response.code());
            return;
        }
        JSONObject head = reply;
        JSONObject body = reply;
        JSONObject wrapped = reply.getJSONObject("Response");
        if (wrapped != null) {
            head = wrapped.getJSONObject("head");
            body = wrapped.getJSONObject("body");
        }
        String statusCode = head == null ? null : head.getString("statusCode");
        if (statusCode != null && !"000000".equals(statusCode)) {
            onFailure(head.getString("statusMsg"));
            return;
        }
        onSuccess(body == null ? new JSONObject() : body);
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable throwable) {
        onFailure(String.valueOf(throwable));
    }
}
