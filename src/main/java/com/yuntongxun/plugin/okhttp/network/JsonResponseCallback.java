/*
 * Turns an HTTP reply into a JSONObject for a DataRequester. Transport errors, non-success
 * statuses, unreadable bodies and invalid JSON all call notifyFailure and then onRequestFinished.
 * A parsed object is instead posted to the requester's handler and delivered by
 * JsonDeliveryRunnable.
 */
package com.yuntongxun.plugin.okhttp.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseCallback implements Callback {

    final DataRequester requester;
    final DataRequester.Callback onJsonCallback;

    public JsonResponseCallback(DataRequester requester, DataRequester.Callback onJsonCallback) {
        this.requester = requester;
        this.onJsonCallback = onJsonCallback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // No HTTP status exists when the transport itself fails, so -1 stands in as the code.
        DataRequester.notifyFailure(requester, -1);
        DataRequester.onRequestFinished(requester);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final ResponseBody body = response.body();

        String json;
        try {
            // A missing body becomes an empty string. That then fails JSON parsing and is reported
            // with the HTTP code.
            json = body == null ? "" : body.string();
        } catch (Throwable e) {
            // 读取失败时按失败处理
            json = null;
        } finally {
            // The body is closed whether or not reading it threw.
            if (body != null) {
                body.close();
            }
        }

        boolean successful = response.isSuccessful();

        int code = response.code();
        JSONObject object = null;
        // A null json here means reading the body threw.
        if (!successful || json == null) {
            DataRequester.notifyFailure(requester, code);
            DataRequester.onRequestFinished(requester);
            return;
        }

        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            DataRequester.notifyFailure(requester, code);
            DataRequester.onRequestFinished(requester);
            return;
        }

        // Posting through the handler makes onSuccess run on that handler's thread, not on the
        // network callback thread.
        DataRequester.getHandler().post(new JsonDeliveryRunnable(this, object));
    }
}
