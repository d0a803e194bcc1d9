/*
 * Handles access-token upkeep against the service. parseFailureStatus pulls the status code out of
 * a failure response. refreshToken sends the user name and refresh token through the shared
 * Retrofit client, then stores the new access and refresh tokens in app preferences.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.okhttp.pbsbase.TokenBean;
import com.yuntongxun.plugin.okhttp.pbsbase.TokenFailureBean;

public class TokenManager {
    private static final String TAG = "y14";

    public static long lastMillis = 0L;

    public static boolean refresh_token_is_failure = false;
    public static boolean hasLoginOut = false;

    /**
     * Walks Response.head.statusCode. Parse errors and missing levels give "". A present head
     * whose statusCode is null gives null.
     */
    public static String parseFailureStatus(String json) {
        try {
            TokenFailureBean tokenFailureBean = JSON.parseObject(json, TokenFailureBean.class);
            if (tokenFailureBean != null) {
                TokenFailureBean.ResponseBean responseBean = tokenFailureBean.Response;
                if (responseBean != null) {
                    TokenFailureBean.ResponseBean.HeadBean headBean = responseBean.head;
                    if (headBean != null) {
                        return headBean.statusCode;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs the request with execute(), which blocks the calling thread until the response arrives.
     * It must therefore be called from a background thread.
     */
    public static String refreshToken(String userName, String refreshToken) {
        String accessToken = "";
        try {
            RefreshTokenApi tokenApi = BaseRequestService.getRetrofit().create(RefreshTokenApi.class);
            RefreshTokenRequest refreshTokenBean = new RefreshTokenRequest();
            refreshTokenBean.setUserName(userName);
            refreshTokenBean.setRefreshToken(refreshToken);
            // The request body is nested twice: the token request goes inside an Envelope, which
            // goes inside a RequestWrapper.
            Envelope<RefreshTokenRequest> envelope = new Envelope<>(refreshTokenBean);
            RequestWrapper<RefreshTokenRequest> envelopeRequestWrapper = new RequestWrapper<>(envelope);
            TokenBean tokenBean = tokenApi.refreshToken(envelopeRequestWrapper).execute().body();
            if (tokenBean != null) {
                TokenBean.ResponseBean responseBean = tokenBean.Response;
                if (responseBean != null) {
                    TokenBean.ResponseBean.BodyBean bodyBean = responseBean.body;
                    if (bodyBean != null) {
                        accessToken = bodyBean.accessToken;
                        // The parameter is reused to hold the new refresh token, so the access and
                        // refresh tokens are saved together from the same response.
                        refreshToken = bodyBean.refreshToken;
                        AppMgr.putPreference(ECPreferenceSettings.ACCESSTOKEN_SAVE, accessToken);
                        AppMgr.putPreference(ECPreferenceSettings.REFRESHTOKEN_SAVE, refreshToken);
                        return accessToken;
                    }
                }
            }
            // A response without a body at any level yields "", and the stored tokens are left
            // unchanged.
            return "";
        } catch (Exception e) {
            Logger6.logException(TAG, e, "IOException: ");
            // Returns "" unless the failure happened after the new access token was read, such as
            // while saving preferences; in that case the new token is returned.
            return accessToken;
        }
    }

}
