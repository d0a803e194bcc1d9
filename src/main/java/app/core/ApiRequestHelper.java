/*
 * Static helpers that build a CalendarApi from the shared Retrofit instance and enqueue each call,
 * so results arrive asynchronously on the given callback. Order actions and license verification
 * send the current user id alongside the body; the signed call sends an MD5 signature instead.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import retrofit2.Callback;

public class ApiRequestHelper {

    public static void requestOrderAction(int action, Integer id, String startTime, String endTime, Callback callback) {
        // The int action is boxed to match OrderActionRequest; the user id is read at call time.
        BaseRequestService.getRetrofit().create(CalendarApi.class).orderAction(new OrderActionRequest(Integer.valueOf(action), id, startTime, endTime, null), AppMgr.getUserId()).enqueue(callback);
    }

    public static void requestVerify(String license, String appKey, String deviceId, Callback<LicenseResponse> callback) {
        CalendarApi api = BaseRequestService.getRetrofit().create(CalendarApi.class);
        LicenseInfo info = new LicenseInfo();
        info.setLicense(license);
        info.setAppKey(appKey);
        info.setDeviceId(deviceId);
        api.verify(info, AppMgr.getUserId()).enqueue(callback);
    }

    public static void requestSignedCall(GetPushMsgRequest request, Callback callback) {
        // The timestamp (yyyyMMddHHmmss, the platform's signature format) is taken once per call,
        // so each request gets its own signature.
        String timestamp = CompositeHelper.formatDateTime("yyyyMMddHHmmss", System.currentTimeMillis());
        // signature: upper-case MD5 of app id, app token and timestamp
        String sign = Md5Utils.md5(AppConfig.APP_ID + AppConfig.APP_TOKEN + timestamp).toUpperCase();
        BaseRequestService.getRetrofit().create(CalendarApi.class).signedCall(sign, request).enqueue(callback);
    }
}
