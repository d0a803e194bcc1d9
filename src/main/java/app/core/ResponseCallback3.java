/*
 * Turns a clock-reminder API reply into a success or failure callback on an optional listener. A
 * network error, a missing body, an unsuccessful status or missing data all count as failure. With
 * a null listener, replies are ignored.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback3 implements Callback<ApiResponse<ClockReminder>> {
    final ResultListener listener;

    public ResponseCallback3(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call<ApiResponse<ClockReminder>> call, Throwable e) {
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public final void onResponse(Call<ApiResponse<ClockReminder>> call, Response<ApiResponse<ClockReminder>> response) {
        ApiResponse<ClockReminder> body = response.body();
        if (this.listener != null) {
            // For example, a body with success true but null data still calls onFailed.
            if (body == null || !body.isSuccess() || body.getData() == null) {
                this.listener.onFailed();
            } else {
                ResultListener listener = this.listener;
                ClockReminder clockReminder = body.getData();
                // onSuccess takes no arguments, so the reminder data does not reach the listener.
                listener.onSuccess();
            }
        }
    }
}
