/*
 * Answer of the server to deleting a schedule from its detail screen (YtxCalendarDetailActivity):
 * on success (code 200) the calendar screens are told to refresh and the detail screen closes;
 * otherwise the server's message is shown and the screen stays.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CalendarDeleteCallback implements Callback<ApiResponse4> {
    final YtxCalendarDetailActivity activity;

    public CalendarDeleteCallback(YtxCalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse4> call, Response<ApiResponse4> response) {
        ApiResponse4 body = response.body();
        if (body == null || !body.isSuccess()) {
            if (body != null && body.msg != null) {
                ToastUtil.showError(body.msg, 0);
            }
            return;
        }
        AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse4> call, Throwable t) {
        Logger6.logVerboseThrowable("RongXin.CalendarDeleteCallback", "delete schedule failed", t);
    }
}
