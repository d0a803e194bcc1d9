/*
 * Base Retrofit callback for requests that fail. onFailure always shows a short generic server
 * error toast, whatever the Throwable is, and subclasses still have to implement onResponse.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 请求出错回调，通用业务处理
 */
public abstract class ErrorCallback2<T> implements Callback<T> {

    /**
     * <p/>
     * Invoked when a network exception occurred talking to the server or when an unexpected exception
     * occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<T> legacyServiceCall, Throwable t) {
        // Uses the app-wide localized context, so the handler needs no activity or caller context.
        Context context = AppContextHolder.getLocalizedContext();
        ToastUtil2.showToastMessage(context.getString(R.string.errormsg_server), Toast.LENGTH_SHORT);
    }

}
