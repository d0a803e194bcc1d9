/*
 * One call of the red-packet screens to the red-packet service of the business server
 * (AppConfig.BASE_URL + path), sent as a JSON POST with the headers of HeaderProvider on a
 * background thread: request sends no parameters, requestWithParams the given ones, send is the
 * same as request. The parsed answer (null when the call failed) comes back on the main thread to
 * onAnswer, which subclasses that need the outcome override; by default it is only logged.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest2 {
    private static final String TAG = "RedPacket.Request";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void request(String path) {
        requestWithParams(null, path);
    }

    public void send(String path) {
        requestWithParams(null, path);
    }

    public void requestWithParams(Map params, final String path) {
        final JSONObject body = new JSONObject(true);
        if (params != null) {
            for (Object key : params.keySet()) {
                body.put(String.valueOf(key), params.get(key));
            }
        }
        final String url = AppConfig.BASE_URL + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    Request.Builder builder = new Request.Builder().url(url)
                            .post(RequestBody.create(JSON_TYPE, body.toJSONString()));
                    for (Object entry : HeaderProvider.buildHeaders().entrySet()) {
                        Map.Entry e = (Map.Entry) entry;
                        if (e.getValue() != null) {
                            builder.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                    }
                    try (Response response = CLIENT.newCall(builder.build()).execute()) {
                        if (response.body() != null) {
                            answer = JSON.parseObject(response.body().string());
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, path + " failed: " + e);
                }
                final JSONObject result = answer;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onAnswer(path, result);
                    }
                });
            }
        }, "red-packet-request").start();
    }

    /** The service's answer to the call to path; null when the call failed. */
    protected void onAnswer(String path, JSONObject answer) {
        Log.i(TAG, path + " -> " + (answer == null ? "no answer" : answer.getString("statusCode")));
    }
}
