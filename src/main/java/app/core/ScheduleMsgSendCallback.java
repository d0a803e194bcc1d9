/*
 * Handles the Retrofit reply to a schedule message send. Only a body whose code is 200 counts as
 * success: it shows the body's msg as a success toast and then tells the CalendarViewModel which
 * message was sent.
 */
package app.core;

import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleMsgSendCallback implements Callback<ApiResponse4> {
    final CalendarViewModel viewModel;
    final ScheduleMsgDomain scheduleMsgDomain;

    public ScheduleMsgSendCallback(CalendarViewModel viewModel, ScheduleMsgDomain scheduleMsgDomain) {
        this.viewModel = viewModel;
        this.scheduleMsgDomain = scheduleMsgDomain;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<ApiResponse4> call, Response<ApiResponse4> response) {
        ApiResponse4 body = response.body();
        // A missing body or any other code ends the call silently, so the view model is not
        // notified.
        if (body == null || body.code != 200) return;
        ToastUtil.showSuccess(body.msg);
        viewModel.onScheduleMsgSent(scheduleMsgDomain);
    }
}
