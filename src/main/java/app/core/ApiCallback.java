/*
 * Retrofit callback for the business server's wrapped replies. A reply that arrives is split into
 * its head and body and handed to onGetResult (both null when the reply has no body, so the caller
 * treats it as a failure); a request that fails goes to onFail, which only logs unless a subclass
 * does more. The optional tag names the request in the log.
 */
package app.core;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<CallResponse<T>> {
    private static final String TAG = "RongXin.ApiCallback";

    private final String tag;

    public ApiCallback() {
        this(null);
    }

    public ApiCallback(String tag) {
        this.tag = tag;
    }

    /** The key given at construction (a request stamp or a tag for the log), or null. */
    public final String getRequestKey() {
        return tag;
    }

    public abstract void onGetResult(ApiResponse3 head, T body);

    public void onFail(Throwable throwable) {
        Log.w(TAG, "[" + tag + "] request failed: " + throwable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<CallResponse<T>> call, Response<CallResponse<T>> response) {
        CallResponse<T> callResponse = response == null ? null : response.body();
        ResponseContent<T> content = callResponse == null ? null : callResponse.getResponse();
        if (content == null) {
            onGetResult(null, null);
            return;
        }
        onGetResult(content.getHead(), content.getBody());
    }

    @Override
    public void onFailure(Call<CallResponse<T>> call, Throwable throwable) {
        onFail(throwable);
    }
}
