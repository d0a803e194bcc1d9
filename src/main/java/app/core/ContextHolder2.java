/*
 * Shared state of the red-packet library inside the app: the application context and the request
 * queue its screens send their HTTP requests through (init must run first), the server address,
 * the app's listener that fetches a fresh sign when the library needs one, and the app's handler
 * for bank-card and ID-card scans. Each request carries its caller's tag. request signs the library
 * in with the app's token (see SignInCallback).
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralnebex.redpacketsdk.bean.TokenData;

import java.util.HashMap;
import java.util.Map;

public final class ContextHolder2 {
    /** The service's answer to a token whose sign is missing or no longer valid. */
    public static final String SIGN_INVALID = "112002";
    /** Settings of the sign-in answer and the ConfigManager keys they are kept under. */
    private static final String[][] SETTINGS = {
            {"token", "SHARED_KEY_LM_TOKEN"}, {"partnerName", "SHARED_KEY_PARTNER_NAME"},
            {"minMoney", "SHARED_KEY_MIN_MONEY"}, {"maxMoney", "SHARED_KEY_MAX_MONEY"},
            {"chargeMaxMoney", "SHARED_KEY_JD_CHARGE_MAX_MONEY"}};
    private static volatile ContextHolder2 instance;

    /** The red-packet server's address, "https://host" (set by the app at start). */
    public String baseUrl;
    /** Asked for a new sign whenever the library's token has expired. */
    public RedPacketTokenListener tokenListener;
    /** Opens the bank-card or ID-card scan the library asks for. */
    public ScanCallback scanCallback;

    private Context context;
    private RequestQueue requestQueue;

    private ContextHolder2() {
    }

    public static ContextHolder2 getInstance() {
        if (instance == null) {
            synchronized (ContextHolder2.class) {
                if (instance == null) {
                    instance = new ContextHolder2();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this.context);
        }
    }

    /** Queues the request under the tag; before init there is no queue and nothing is sent. */
    public synchronized void addRequest(Request<?> request, String tag) {
        if (requestQueue == null) {
            if (context == null) {
                return;
            }
            requestQueue = Volley.newRequestQueue(context);
        }
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * Signs the library in with token (ApiEndpoints.signIn). A token without a sign, or one the
     * service answers SIGN_INVALID, gets a fresh sign from tokenListener and the callback hears
     * onRetryVerification; an accepted one has the service's access token and partner settings
     * stored in ConfigManager before onSuccess.
     */
    public void request(final TokenData token, final SignInCallback callback) {
        if (token == null) {
            callback.onError("token data is null");
            return;
        }
        if (TextUtils.isEmpty(token.authSign)) {
            refreshSign(token, callback);
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appUserId", token.appUserId);
        params.put("authPartner", token.authPartner);
        params.put("authMethod", token.authMethod);
        params.put("timestamp", token.timestamp);
        params.put("authSign", token.authSign);
        new HttpRequest2() {
            @Override
            protected void onAnswer(String path, JSONObject answer) {
                if (answer == null) {
                    callback.onError("network error");
                    return;
                }
                String code = answer.getString("statusCode");
                if (SIGN_INVALID.equals(code)) {
                    token.authSign = "";
                    refreshSign(token, callback);
                    return;
                }
                JSONObject data = answer.getJSONObject("data");
                if (!"000000".equals(code) || data == null) {
                    callback.onError(answer.getString("statusMsg"));
                    return;
                }
                ConfigManager.getInstance();
                if (ConfigManager.editor != null) {
                    for (String[] setting : SETTINGS) {
                        if (data.containsKey(setting[0])) {
                            ConfigManager.editor.putString(setting[1], data.getString(setting[0]));
                        }
                    }
                    if (data.containsKey("maxGroupPacketCount")) {
                        ConfigManager.editor.putInt("SHARED_KEY_MAX_GROUP_PACKET_COUNT", data.getIntValue("maxGroupPacketCount"));
                    }
                    ConfigManager.editor.commit();
                }
                callback.onSuccess();
            }
        }.requestWithParams(params, ApiEndpoints.signIn);
    }

    /** Has tokenListener fetch a sign and copies it into token; without a listener no sign comes. */
    private void refreshSign(final TokenData token, final SignInCallback callback) {
        if (tokenListener == null) {
            callback.onError("no sign listener");
            return;
        }
        tokenListener.onRefreshSign(new ResultCallback2<TokenData>() {
            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(TokenData signed) {
                if (signed == null || TextUtils.isEmpty(signed.authSign)) {
                    callback.onError("sign data is null");
                    return;
                }
                token.authPartner = signed.authPartner;
                token.timestamp = signed.timestamp;
                token.authSign = signed.authSign;
                if (!TextUtils.isEmpty(signed.appUserId)) {
                    token.appUserId = signed.appUserId;
                }
                callback.onRetryVerification();
            }
        });
    }
}
