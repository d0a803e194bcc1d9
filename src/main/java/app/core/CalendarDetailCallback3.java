/*
 * Receives the Retrofit result of a calendar detail request for YtxCalendarDetailActivity. A
 * successful response stores its data on the activity, and a rejected one shows the server's
 * message in a toast. Every response then rebinds the detail view, while a network failure only
 * shows a toast.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CalendarDetailCallback3 implements Callback<ApiResponse4<CalendarDetailResponse>> {

    final YtxCalendarDetailActivity activity;

    public CalendarDetailCallback3(YtxCalendarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ApiResponse4<CalendarDetailResponse>> call, Throwable t) {
        ToastUtil2.showToastRes(R.string.im_schedule_detail_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public final void onResponse(Call<ApiResponse4<CalendarDetailResponse>> call, Response<ApiResponse4<CalendarDetailResponse>> response) {
        // Data is taken only when a body exists, the HTTP status is 200 and the body reports
        // success.
        if (response.body() != null && HttpURLConnection.HTTP_OK == response.code() && response.body().isSuccess()) {
            YtxCalendarDetailActivity.setCalendarDetailResponseData(activity, response.body().data);
        } else {
            // With no body, as Retrofit gives for non-2xx statuses, no message is shown.
            if (response.body() != null) {
                ToastUtil2.showToastMessage(activity.getString(R.string.im_schedule_detail_failed_reason, response.body().msg), Toast.LENGTH_SHORT);
            }
        }
        // This runs after both branches, so the view is rebound even when no new data was stored.
        YtxCalendarDetailActivity.bindCalendarDetail(activity);
    }
}
