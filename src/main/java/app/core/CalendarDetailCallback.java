/*
 * Retrofit callback that hands a schedule detail response to the CalendarViewModel; on failure the
 * view model is never told.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.im.net.model.CalendarScheduleDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CalendarDetailCallback implements Callback {
    final CalendarViewModel viewModel;

    public CalendarDetailCallback(final CalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        // The body is turned back into JSON and parsed again, so it arrives as a typed
        // CalendarScheduleDetailResponse whatever its runtime type.
        final CalendarScheduleDetailResponse calendarScheduleDetailResponse = JSON.parseObject(new JsonSerializer().toJson(response.body()), CalendarScheduleDetailResponse.class);
        this.viewModel.showScheduleDetail(calendarScheduleDetailResponse);
    }
}
