/*
 * Handles the reply to a schedule update request made from the calendar editing fragment. On
 * success it shows a toast, posts a CalendarRefreshEvent, sends a local calendar refresh broadcast
 * and finishes the hosting activity. A network failure or an unsuccessful reply shows a failure
 * toast instead.
 */
package app.core;

import com.yuntongxun.plugin.im.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleUpdateCallback implements Callback<ApiResponse4<Integer>> {
    final CreateCalendarFragment2 fragment;

    public ScheduleUpdateCallback(CreateCalendarFragment2 createCalendarFragment2) {
        fragment = createCalendarFragment2;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ApiResponse4<Integer>> call, Throwable th) {
        ToastUtil2.showToastRes(R.string.im_schedule_update_failed, 0);
        CreateCalendarFragment2.enableFinishClick(fragment);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ApiResponse4<Integer>> call, Response<ApiResponse4<Integer>> response) {
        // The finish button is re-enabled before the reply is checked, so the user can try again
        // after any outcome.
        CreateCalendarFragment2.enableFinishClick(fragment);
        // Success needs all three conditions: a body, HTTP 200 and the body's own success flag. A
        // 200 reply whose body reports failure still falls through to the toast that includes the
        // HTTP status message.
        if (response.body() != null && 200 == response.code() && response.body().isSuccess()) {
            ToastUtil2.showToastRes(R.string.im_schedule_update_success, 0);
            EventDispatcher.getDefault().post(new CalendarRefreshEvent());
            AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
            fragment.requireActivity().finish();
            return;
        }
        ToastUtil2.showToastMessage(AppContextHolder.getContext().getString(R.string.im_schedule_update_failed_reason, response.message()), 0);
    }
}
