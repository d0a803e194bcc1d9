/*
 * Handles the reply to a request for an SMS verification code on the registration screen. Both
 * outcomes first dismiss the progress dialog. A network error, a non-2xx reply, or a result code
 * other than "000000" shows a failure toast and calls refreshVerifyCode. Success shows a
 * confirmation toast, marks that an SMS was obtained and starts the SMS countdown.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.account.RegisterActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendSmsCallback implements Callback<CallResponse<Object>> {

    final RegisterActivity owner;

    public SendSmsCallback(RegisterActivity registerActivity) {
        this.owner = registerActivity;
    }

    @Override
    public final void onFailure(Call<CallResponse<Object>> call, Throwable th) {
        this.owner.dismissDialog();
        StringBuilder sb = new StringBuilder();
        sb.append(this.owner.getString(R.string.str_get_sms_failed));
        sb.append("(");
        // If the throwable has no message, StringBuilder appends the text "null" inside the
        // parentheses.
        sb.append(th.getMessage());
        sb.append(")");
        ToastUtil2.showToastMessage(sb.toString(), 0);
        RegisterActivity registerActivity = this.owner;
        int i = RegisterActivity.DEFAULT_VALUE;
        registerActivity.refreshVerifyCode();
    }

    @Override
    public final void onResponse(Call<CallResponse<Object>> call, Response<CallResponse<Object>> response) {
        boolean success;
        this.owner.dismissDialog();
        String code;
        String message;
        // Each level of the body may be missing. Any gap leaves code and message empty, and an
        // empty code always fails the "000000" test below.
        if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getResult() != null) {
            ApiResponse3 result = response.body().getResponse().getResult();
            code = result.getCode();
            message = result.getMessage();
        } else {
            code = "";
            message = "";
        }
        // Both conditions are required, so an HTTP 200 reply whose code is "100001" still counts
        // as a failure.
        success = response.isSuccessful() && "000000".equals(code);
        if (!success) {
            // The server's own text is preferred and shown as "message(code)", for example "Bad
            // number(100001)". The generic failure string is used only when no message came back.
            if (!TextUtils.isEmpty(message)) {
                StringBuilder sb = new StringBuilder();
                sb.append(message);
                sb.append("(");
                sb.append(code);
                sb.append(")");
                ToastUtil2.showToastMessage(sb.toString(), 0);
            } else {
                ToastUtil2.showToastRes(R.string.str_get_sms_failed, 0);
            }
            RegisterActivity registerActivity = this.owner;
            int i = RegisterActivity.DEFAULT_VALUE;
            registerActivity.refreshVerifyCode();
        } else {
            ToastUtil2.showToastRes(R.string.str_sms_send_success, 0);
            // The flag is set before the countdown starts.
            RegisterActivity.markSmsSent(this.owner);
            RegisterActivity.startSmsCountDown(this.owner);
        }
    }
}
