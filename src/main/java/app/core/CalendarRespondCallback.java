/*
 * Answer of the server to the user's reply to a schedule (accept, refuse, tentative) on its detail
 * screen: on success (code 200) the calendar screens are told to refresh and the detail is loaded
 * again, so the reply shows; otherwise the server's message is shown.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CalendarRespondCallback implements Callback<ApiResponse4<Object>> {
    final YtxCalendarDetailActivity activity;

    public CalendarRespondCallback(YtxCalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse4<Object>> call, Response<ApiResponse4<Object>> response) {
        ApiResponse4<Object> body = response.body();
        if (body == null || !body.isSuccess()) {
            if (body != null && body.msg != null) {
                ToastUtil.showError(body.msg, 0);
            }
            return;
        }
        AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
        if (!activity.isFinishing()) {
            activity.loadCalendarDetail();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse4<Object>> call, Throwable t) {
        Logger6.logVerboseThrowable("RongXin.CalendarRespondCallback", "reply to schedule failed", t);
    }
}
