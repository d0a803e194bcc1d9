/*
 * Supplies a Retrofit proxy for ScheduleApi, created from the shared base Retrofit instance.
 */
package app.core;

import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import retrofit2.Retrofit;

public class CalendarServiceHolder {

    private ScheduleApi imCalendarRequestService = null;

    public static CalendarServiceHolder mInstance;

    public static ScheduleApi getCalendarService() {
        // Each call builds a new holder and a new proxy and overwrites mInstance; the result is
        // null when no Retrofit is configured.
        mInstance = new CalendarServiceHolder();
        return mInstance.imCalendarRequestService;
    }

    private CalendarServiceHolder() {
        Retrofit retrofit = BaseRequestService.getRetrofit();
        if (retrofit != null) {
            imCalendarRequestService = retrofit.create(ScheduleApi.class);
        }
    }
}
