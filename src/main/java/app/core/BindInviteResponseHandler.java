/*
 * Handles the Retrofit reply to a bind-invite request. A status block whose code is "000000" shows
 * a success toast and closes the BindInviteCallback's activity. Every other outcome reports a
 * message through onBindResult: another status code with the server message, a missing body piece
 * with "Empty response", a non-2xx reply with "HTTP " plus the code, or a transport failure with
 * the exception message.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.login.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BindInviteResponseHandler implements Callback<CallResponse<Object>> {

    /**
     * Typed as InviteCallback, but the constructor only accepts a BindInviteCallback, so every
     * later cast to that type holds; a null callback makes each branch silently do nothing.
     */
    final InviteUserManager.InviteCallback callback;

    public BindInviteResponseHandler(BindInviteCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onResponse(Call<CallResponse<Object>> call, Response<CallResponse<Object>> response) {
        if (response.isSuccessful()) {
            CallResponse<Object> apiResponse = response.body();
            // Body, inner response and status must all be present; a gap at any level takes the
            // "Empty response" path.
            if (apiResponse != null && apiResponse.getResponse() != null && apiResponse.getResponse().getStatus() != null) {
                ApiResponse3 commonResponse = apiResponse.getResponse().getStatus();
                if ("000000".equals(commonResponse.getCode())) {
                    InviteUserManager.InviteCallback cb = callback;
                    if (cb != null) {
                        BindInviteCallback bindCb = (BindInviteCallback) cb;
                        // Skips the toast and the finish when the activity is already finishing.
                        if (!bindCb.activity.isFinishing()) {
                            ToastUtil2.showToastRes(R.string.str_bind_invite_success, Toast.LENGTH_SHORT);
                            bindCb.activity.finish();
                        }
                    }
                } else {
                    // 服务器返回错误
                    InviteUserManager.InviteCallback cb = callback;
                    if (cb != null) {
                        String errorMsg = commonResponse.getMessage();
                        ((BindInviteCallback) cb).onBindResult(errorMsg);
                    }
                }
            } else {
                // 响应体为空
                InviteUserManager.InviteCallback cb = callback;
                if (cb != null) {
                    ((BindInviteCallback) cb).onBindResult("Empty response");
                }
            }
        } else {
            // HTTP错误
            InviteUserManager.InviteCallback cb = callback;
            if (cb != null) {
                String.valueOf(response.code());
                String errorMsg = "HTTP " + response.code();
                ((BindInviteCallback) cb).onBindResult(errorMsg);
            }
        }
    }

    @Override
    public final void onFailure(Call<CallResponse<Object>> call, Throwable t) {
        InviteUserManager.InviteCallback cb = callback;
        if (cb != null) {
            // getMessage() may be null, and that null is passed on unchanged.
            String errorMsg = t.getMessage();
            ((BindInviteCallback) cb).onBindResult(errorMsg);
        }
    }
}
