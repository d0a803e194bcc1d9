/*
 * Adds fixed JSON and authorization headers to every outgoing request through one shared
 * interceptor instance. The Authorization value is built from the appId and time set beforehand.
 * Some build flavors also get the current access token. The changed request is then passed on down
 * the chain.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor2 implements Interceptor {
    private static volatile AuthHeaderInterceptor2 instance;
    private static final String TAG;

    private String appId;

    private String time;

    static {
        LogUtil logUtil = LogUtil.INSTANCE;
        TAG = AuthHeaderInterceptor2.class.getSimpleName();
    }

    private AuthHeaderInterceptor2() {

    }
    public static AuthHeaderInterceptor2 getInstance () {

        // An instance is created only on the first call, and every later call returns that same
        // object, so appId and time are shared by all users.
        if (instance == null) {
            synchronized (AuthHeaderInterceptor2.class) {
                if (instance == null) {
                    instance = new AuthHeaderInterceptor2();
                }
            }
        }
        return instance;
    }
    @Override
    public final Response intercept(final Chain chain) throws IOException {


        Request originalRequest = chain.request();
        // Both setters must be called before any request; otherwise a missing part shows as
        // "null". For example, appId "a1" and time "t" give "a1:t", which is then Base64-encoded.
        String headValue = appId + ":" + time;
        // getBytes() uses the platform default charset, so the encoded token depends on that
        // charset for non-ASCII values.
        String token = Base64Util.encode(headValue.getBytes());

        Request.Builder requestBuilder = originalRequest.newBuilder();

        requestBuilder.addHeader("Accept",
                "application/json");
        requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
        requestBuilder.addHeader("Authorization", token);

        // The accessToken header is added only in the standard and custom flavors. Other flavors
        // send just the three fixed headers.
        if (AppConfig.isStandardFlavor() || AppConfig.isCustomFlavor()) {
            String accessToken = AppMgr.getAccessToken();
            requestBuilder.addHeader("accessToken", accessToken);
        }
        return chain.proceed(requestBuilder.build());

    }


    public final void setAppId(final String appId) {
        this.appId = appId;
    }


    public final void setTime(final String time) {
        this.time = time;
    }
}
