/*
 * Client calls of the attendance service used by the face screens (face log-in, face clock-in).
 * Requests go to the business server (BaseRequestService.getRetrofit) and answer
 * {"statusCode","statusMsg","data"}, status "000000" meaning success:
 * - addClock / clockIn record a clock-in of the account (remark may be empty);
 * - addUploadListener / addFaceUploadListener ask whether the current account has uploaded a
 *   face (data.isUpload);
 * - addTodayAttendanceListener loads today's work times of the current account (data.onWorkTime,
 *   data.offWorkTime).
 * Listeners are told on the main thread; a failed request counts as a failure (false, no data).
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public final class AttendanceApi {

    interface Service {
        @POST("/attendance/clock/add")
        Call<JSONObject> addClock(@Body Map<String, String> body);

        @POST("/attendance/face/isUpload")
        Call<JSONObject> isFaceUploaded(@Body Map<String, String> body);

        @POST("/attendance/workTime/today")
        Call<JSONObject> todayWorkTime(@Body Map<String, String> body);
    }

    private AttendanceApi() {
    }

    private static Service service() {
        return BaseRequestService.getRetrofit().create(Service.class);
    }

    private static Map<String, String> accountBody(String account) {
        Map<String, String> body = new HashMap<>();
        body.put("account", account == null ? "" : account);
        return body;
    }

    private static boolean succeeded(Response<JSONObject> response) {
        return response.isSuccessful() && response.body() != null
                && "000000".equals(response.body().getString("statusCode"));
    }

    /** Records a clock-in of account; the listener hears whether it was recorded. */
    public static void addClock(String account, String remark, final ClockAddListener listener) {
        Map<String, String> body = accountBody(account);
        body.put("remark", remark == null ? "" : remark);
        service().addClock(body).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (listener == null) {
                    return;
                }
                if (succeeded(response)) {
                    listener.onClockAddSuccess();
                } else {
                    listener.onClockAddFailed();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (listener != null) {
                    listener.onClockAddFailed();
                }
            }
        });
    }

    /** The clock-in of the attendance screen: the same request as addClock. */
    public static void clockIn(String userName, String remark, ClockAddListener listener) {
        addClock(userName, remark, listener);
    }

    /** Asks whether the current account has a face uploaded. */
    public static void addUploadListener(final BooleanCallback2 listener) {
        service().isFaceUploaded(accountBody(AppMgr.getSettingValue(4))).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (listener != null) {
                    JSONObject data = succeeded(response) ? response.body().getJSONObject("data") : null;
                    listener.onChanged(data != null && data.getBooleanValue("isUpload"));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (listener != null) {
                    listener.onChanged(false);
                }
            }
        });
    }

    public static void addFaceUploadListener(BooleanCallback2 listener) {
        addUploadListener(listener);
    }

    /** Loads today's work times of the current account; no data gives the listener null. */
    public static void addTodayAttendanceListener(final AttendanceDataListener listener) {
        service().todayWorkTime(accountBody(AppMgr.getSettingValue(4))).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (listener == null) {
                    return;
                }
                JSONObject data = succeeded(response) ? response.body().getJSONObject("data") : null;
                listener.onAttendanceData(data == null ? null
                        : JSON.parseObject(data.toJSONString(), WorkTimeInfo.class, Feature.SupportNonPublicField));
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (listener != null) {
                    listener.onAttendanceData(null);
                }
            }
        });
    }
}
