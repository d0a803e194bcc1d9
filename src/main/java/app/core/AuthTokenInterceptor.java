/*
 * Adds headers to every outgoing request: a JSON content type, an Authorization value, a GMT Date
 * and, when AuthMode allows, an accessToken. It then reads the response body for a failure status.
 * When AppMgr.isLoggedIn() is true, two status codes trigger a throttled token refresh and one retry, and a
 * third logs a warning and broadcasts a logout action. A single shared instance holds the auth
 * override, and TokenManager.lastMillis is state shared by all calls.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.util.Date;

public class AuthTokenInterceptor implements Interceptor {

    private static volatile AuthTokenInterceptor instance;
    /**
     * Set through setAuth; when null or empty, each request falls back to
     * AppMgr.buildAuthorization with the request timestamp.
     */
    private String auth;
    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = AuthTokenInterceptor.class.getSimpleName();
    }

    private AuthTokenInterceptor() {
    }

    public static AuthTokenInterceptor getInstance() {
        if (instance == null) {
            synchronized (AuthTokenInterceptor.class) {
                if (instance == null) {
                    instance = new AuthTokenInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // One timestamp feeds both the Authorization fallback and the Date header, and the retry
        // reuses it, so both requests carry the same time.
        long currentTimeMillis = System.currentTimeMillis();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json;charset=UTF-8");
        String authorization = TextUtils.isEmpty(this.auth) ? AppMgr.buildAuthorization(currentTimeMillis) : this.auth;
        builder.addHeader("Authorization", authorization);
        String date = (new Date(currentTimeMillis)).toGMTString();
        builder.addHeader("Date", date);
        if (AppConfig.isStandardFlavor() || AppConfig.isCustomFlavor()) {
            String accessToken = AppMgr.getAccessToken();
            builder.addHeader("accessToken", accessToken);
        }

        Request newRequest = builder.build();
        Response httpResponse = chain.proceed(newRequest);
        ResponseBody responseBody = httpResponse.body();
        MediaType contentType = responseBody.contentType();
        // The body is read once into msg, so every return path builds a new body from msg and the
        // saved content type, and callers still get the text.
        String msg = responseBody.string();
        String stateCode = TokenManager.parseFailureStatus(msg);

        if (AppMgr.isLoggedIn()) {
            if ("920002".equals(stateCode) || "920003".equals(stateCode)) {
                // Within a second of the last attempt the token is not refreshed again
                if (System.currentTimeMillis() - TokenManager.lastMillis < 1000L) {
                    // lastMillis is updated even when the refresh is skipped, so repeated failures
                    // keep extending the window: after a refresh at 0 ms, a failure at 600 ms
                    // skips and stores 600, and a failure at 1400 ms skips again.
                    TokenManager.lastMillis = System.currentTimeMillis();
                    Response.Builder responseBuilder = httpResponse.newBuilder();
                    responseBuilder.body(ResponseBody.create(contentType, msg));
                    return responseBuilder.build();
                }
                TokenManager.lastMillis = System.currentTimeMillis();
                String userAccount = AppMgr.getUserId();
                SharedPreferences preferences = AppMgr.getSharedPreferences();
                String refreshToken = "";
                if (preferences != null) {
                    // A missing preferences object or key leaves an empty refresh token, which is
                    // still passed to TokenManager.
                    refreshToken = preferences.getString(ECPreferenceSettings.REFRESHTOKEN_SAVE.getId(), "");
                }

                String newToken = TokenManager.refreshToken(userAccount, refreshToken);
                // An empty token means the refresh failed: the logout action is broadcast and the
                // original failure response is returned.
                if (StringUtils2.isEmpty(newToken)) {
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.INTENT_LOGINGOUT_TOKEN_IS_FAILURE");
                    Response.Builder failureBuilder = httpResponse.newBuilder();
                    failureBuilder.body(ResponseBody.create(contentType, msg));
                    return failureBuilder.build();
                } else {
                    // The retry starts from the original request and uses set rather than add, so
                    // each header holds one value; its response is returned without a second
                    // status check, so there is at most one retry.
                    Request.Builder retryBuilder = request.newBuilder();
                    retryBuilder.header("accessToken", newToken);
                    retryBuilder.header("Content-Type", "application/json;charset=UTF-8");
                    String retryAuthorization = TextUtils.isEmpty(this.auth) ? AppMgr.buildAuthorization(currentTimeMillis) : this.auth;

                    retryBuilder.header("Authorization", retryAuthorization);
                    String retryDate = (new Date(currentTimeMillis)).toGMTString();
                    retryBuilder.header("Date", retryDate);
                    Request retryRequest = retryBuilder.build();
                    return chain.proceed(retryRequest);
                }
            } else if ("920001".equals(stateCode)) {
                Logger6.logWarn(TAG, "Authentication failed, statusCode=920001");
                Intent intent = new Intent();
                intent = intent.setAction("com.yuntongxun.action.intent.INTENT_LOGINGOUT_TOKEN_IS_FAILURE");
                intent.putExtra("statusCode", "920001");
                AppContextHolder.sendLocalBroadcast(intent);
            }
        }

        Response.Builder resultBuilder = httpResponse.newBuilder();
        resultBuilder.body(ResponseBody.create(contentType, msg));
        return resultBuilder.build();
    }

    public final void setAuth(String auth) {
        this.auth = auth;
    }
}
