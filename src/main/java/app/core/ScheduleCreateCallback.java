/*
 * Handles the Retrofit reply to a create-schedule request for the fragment it holds, re-enabling
 * the finish button on every outcome. Only HTTP 200 with a body reporting success toasts success,
 * broadcasts the calendar refresh action and closes the host activity. Any other reply shows the
 * failure text with the HTTP message, and a transport error shows a plain failure toast.
 */
package app.core;

import com.yuntongxun.plugin.im.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleCreateCallback implements Callback<ApiResponse4<Integer>> {
    final CreateCalendarFragment2 fragment;

    public ScheduleCreateCallback(CreateCalendarFragment2 createCalendarFragment2) {
        this.fragment = createCalendarFragment2;
    }

    @Override
    public final void onFailure(Call<ApiResponse4<Integer>> call, Throwable th) {
        ToastUtil2.showToastRes(R.string.im_schedule_create_failed, 0);
        CreateCalendarFragment2.enableFinishClick(this.fragment);
    }

    @Override
    public final void onResponse(Call<ApiResponse4<Integer>> call, Response<ApiResponse4<Integer>> response) {
        CreateCalendarFragment2.enableFinishClick(this.fragment);
        // The body is null-checked first, so isSuccess is never called on a missing body.
        if (response.body() != null && 200 == response.code() && response.body().isSuccess()) {
            ToastUtil2.showToastRes(R.string.im_schedule_create_success, 0);
            AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
            // getActivity returns null once the fragment is no longer attached.
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().finish();
            }
            return;
        }
        ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.im_schedule_create_failed_reason, response.message()), 0);
    }
}
