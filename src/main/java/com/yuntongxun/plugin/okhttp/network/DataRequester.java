/*
 * One JSON request to the business server: create(context), setUrl, setParams (the JSON body),
 * setCallback, execute. The body is POSTed with OkHttp; the reply is parsed as JSON by
 * JsonResponseCallback. A reply whose status code (top level "statusCode" or
 * Response.head.statusCode) is not "000000" goes to the callback's OnFail with its code and
 * message (an expired token, 920002/920003, is first refreshed by TokenCheckRunnable, which sends
 * the request once more), any other JSON reply to onSuccess; a failed transport or HTTP status or a reply that is
 * not JSON goes to OnFail with the HTTP code (-1 without one) and the localized server-error text.
 * Callbacks run on the main thread.
 */
package com.yuntongxun.plugin.okhttp.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.plugin.common.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.core.AppContextHolder;
import app.core.Logger6;
import app.core.TokenCheckRunnable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DataRequester {
    private static final String TAG = "RongXin.DataRequester";
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static Handler sHandler;
    private static OkHttpClient sClient;

    /** The answer of one request. */
    public interface Callback {
        void onSuccess(JSONObject json);

        void OnFail(String code, String message);
    }

    private final Context mContext;
    private String mUrl;
    private JSONObject mParams;
    private Callback mCallback;
    private boolean mFinished;
    private boolean mTokenRefreshed;

    protected DataRequester(Context context) {
        this.mContext = context;
    }

    public static DataRequester create(Context context) {
        return new DataRequester(context);
    }

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /** The requester's callback; a requester without one answers into a callback that only logs. */
    public static Callback getCallback(DataRequester requester) {
        if (requester.mCallback != null) {
            return requester.mCallback;
        }
        return new Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                Logger6.logVerboseTagged(TAG, "no callback for " + requester.mUrl);
            }

            @Override
            public void OnFail(String code, String message) {
                Logger6.logVerboseTagged(TAG, "no callback for " + requester.mUrl + " failed " + code);
            }
        };
    }

    /** Reports a failed request (HTTP code, -1 without one) to the callback on the main thread. */
    public static void notifyFailure(final DataRequester requester, final int code) {
        Logger6.logVerboseTagged(TAG, "request failed " + code + " " + requester.mUrl);
        if (code == -1 || code >= 500) {
            getHandler().post(new ServerExceptionTask(requester));
            return;
        }
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                getCallback(requester).OnFail(String.valueOf(code),
                        AppContextHolder.getLocalizedContext().getString(R.string.comm_server_exception));
            }
        });
    }

    public static void onRequestFinished(DataRequester requester) {
        requester.mFinished = true;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public Context getContext() {
        return mContext;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setParams(JSONObject params) {
        this.mParams = params;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /** Sends the request; the answer arrives later on the callback. */
    public void execute() {
        mFinished = false;
        Request request;
        try {
            String body = mParams == null ? "{}" : mParams.toString();
            request = new Request.Builder()
                    .url(mUrl)
                    .addHeader("Accept", "application/json")
                    .post(RequestBody.create(JSON, body))
                    .build();
        } catch (IllegalArgumentException e) {
            Logger6.logVerboseTagged(TAG, "bad url " + mUrl);
            notifyFailure(this, -1);
            onRequestFinished(this);
            return;
        }
        Logger6.logVerboseTagged(TAG, "request " + mUrl);
        client().newCall(request).enqueue(new JsonResponseCallback(this, new Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                onRequestFinished(DataRequester.this);
                deliver(json);
            }

            @Override
            public void OnFail(String code, String message) {
                onRequestFinished(DataRequester.this);
                getCallback(DataRequester.this).OnFail(code, message);
            }
        }));
    }

    /** Hands a parsed reply to the callback: OnFail when its status code says so, else onSuccess. */
    private void deliver(JSONObject json) {
        String code = json.optString("statusCode", null);
        String message = json.optString("statusMsg", "");
        JSONObject response = json.optJSONObject("Response");
        if (code == null && response != null && response.optJSONObject("head") != null) {
            JSONObject head = response.optJSONObject("head");
            code = head.optString("statusCode", null);
            message = head.optString("statusMsg", "");
        }
        if (("920002".equals(code) || "920003".equals(code)) && !mTokenRefreshed) {
            // Token expired: refresh it off the main thread and send this request once more.
            mTokenRefreshed = true;
            new Thread(new TokenCheckRunnable(this, this::execute), "DataRequester-token").start();
            return;
        }
        if (code != null && !"000000".equals(code) && !"0".equals(code)) {
            getCallback(this).OnFail(code, message);
            return;
        }
        getCallback(this).onSuccess(json);
    }
}
