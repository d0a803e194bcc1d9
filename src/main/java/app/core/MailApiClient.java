/*
 * Builds and runs synchronous HTTP calls for a mail API and returns the body as a String or a byte
 * stream. request joins the root and path with buildUrl, then execute picks GET or POST from its
 * arguments, chooses a shared client builder by scheme and runs the call; resultConverter parses
 * what comes back. On success, a session cookie found by findCoremailCookie is saved to
 * preferences and synced for the response host. An empty url, an unsuccessful status, an
 * IOException or a missing content type all give null.
 */
package app.core;

import android.app.Application;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.text.TextUtils;

import cn.selrovel.library.core.base.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public final class MailApiClient {
    public static String appendParams(String url, String params) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(params)) {
            return url;
        }
        if (url.endsWith("?") | url.endsWith("&")) {
            url = MiscUtils.concat(url, params);
        } else {
            url = CompositeHelper.join(url, url.contains("?") ? "&" : "?", params);
        }
        return url;
    }


    public static Object execute(String url, String apiPath, String requestParam, Interceptor headerInterceptor, String bodyOverride, boolean isRestApi) {
        if (TextUtils.isEmpty(url)) {
            Logger5.error("ApiService", "url is empty");
            return null;
        } else {
            Object result = null;
            Request.Builder builder = new Request.Builder();

            builder.tag(Object.class, null);
            builder.addHeader("User-Agent", "mail_sdk/1.0");

            // No params, or only the empty JSON object text held in EMPTY_JSON, gives a GET with
            // no body.
            if (TextUtils.isEmpty(requestParam) || TextUtils.equals(requestParam, EMPTY_JSON)) {
                builder.method("GET", null);
            } else if (isRestApi) {
                url = appendParams(url, requestParam);
                Logger5.info("ApiService", "GET/Url:" + url);

            } else if (TextUtils.isEmpty(bodyOverride)) {
                builder.method("POST", RequestBody.create(JSON_MEDIA_TYPE, requestParam));
                Logger5.info("ApiService", "POST/Url:" + url + " Param:{" + requestParam + "}");

            } else {
                url = appendParams(url, requestParam);
                builder.method("POST", RequestBody.create(JSON_MEDIA_TYPE, bodyOverride));
                Logger5.info("ApiService", "POST/Url:" + url + " Param:{" + bodyOverride + "}");
            }

            builder.url(url);

            try {
                // Every call starts from the shared mail client (http and https alike); the
                // interceptor, when given, is added to this call's copy only.
                OkHttpClient.Builder clientBuilder = MAIL_CLIENT.newBuilder();
                if (headerInterceptor != null) {
                    clientBuilder.addInterceptor(headerInterceptor);
                }

                Request request = builder.build();

                Headers headers = request.headers();
                int headerCount = headers.size();
                for (int i = 0; i < headerCount; i++) {
                    Logger5.debug("ApiService", "request header " + i + " name=" + headers.name(i) + ",value=" + headers.value(i));
                }

                OkHttpClient httpClient = clientBuilder.build();
                Response response = httpClient.newCall(request).execute();

                Headers headers2 = response.headers();

                if (response.isSuccessful()) {
                    int headerCount2 = headers2.size();
                    for (int i2 = 0; i2 < headerCount2; i2++) {
                        // Cookie values carry the session and stay out of the log.
                        String value = "Set-Cookie".equalsIgnoreCase(headers2.name(i2)) ? "***" : headers2.value(i2);
                        Logger5.debug("ApiService", "response header " + i2 + " name=" + headers2.name(i2) + ",value=" + value);
                    }
                    // The matching header value is saved whole under a fixed preference key, while
                    // only the value from extractCookieValue is synced as a single name=value pair
                    // for the response's host.
                    String checkCM = findCoremailCookie(headers2.values("Set-Cookie"));
                    Logger5.info("ApiService", "Check cookie in header of " + apiPath + " " + (TextUtils.isEmpty(checkCM) ? "" : "Coremail=***"));
                    if (!TextUtils.isEmpty(checkCM)) {
                        Application application = AppUtils.application;
                        String host = response.request().url().host();
                        CookieHelper cookieHelper = CookieHelper.create(application, null);
                        PreferenceStore.putString(application, "selrovel_sdk_cookieHeader", checkCM);

                        String coremail = CookieHelper.extractCookieValue(checkCM, "Coremail");
                        if (!TextUtils.isEmpty(coremail)) {
                            cookieHelper.syncCookies(host, new String[]{"Coremail=" + coremail});
                        }

                    }
                    ResponseBody body = response.body();
                    MediaType type = body.contentType();
                    // A body with no content type gives null even though the call succeeded.
                    if (type == null) {
                        Logger5.error("ApiService", "MediaType is null,return null.");
                        body.close();
                        return null;
                    }
                    String subtype = type.type();
                    String subtype2 = type.subtype();
                    // Here subtype holds the main type: text and application bodies, except
                    // application/pkcs7-mime, are read fully as a String, and every other type is
                    // returned as a byte stream over the body's bytes.
                    if ("text".equals(subtype) || ("application".equals(subtype) && !"pkcs7-mime".equals(subtype2))) {
                        result = body.string();
                    } else {
                        result = new ByteArrayInputStream(body.bytes());
                    }
                    // Close errors are swallowed so that a result already read is still returned.
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                    Logger5.verbose("ApiService", "Result:" + response.request().url() + " ----- " + result);
                } else {
                    Logger5.error("ApiService", "Failed to request " + url + "\nError code = " + response.code());
                    response.close();
                }

            } catch (IOException e) {
                // Logged only; result stays null.
                e.printStackTrace();
                Logger5.error("ApiService", "Failed Exception " + url + "\n e.toString: = " + e.toString());

            }

            Logger5.error("ApiService", "Result:" + url + " --- " + result);
            return result;
        }
    }


    /**
     * Stays null when MediaType.parse throws IllegalArgumentException.
     */
    public static final MediaType JSON_MEDIA_TYPE;

    public static final String EMPTY_JSON = new JSONObject().toString();

    private static final OkHttpClient MAIL_CLIENT = new OkHttpClient();

    public static final CommonUtils3 resultConverter;

    static {
        MediaType mediaType = null;
        try {
            mediaType = MediaType.parse("text/x-json;charset=UTF-8");
        } catch (IllegalArgumentException ignored) {
        }
        JSON_MEDIA_TYPE = mediaType;
        resultConverter = new CommonUtils3();
    }

    public static String buildUrl(String apiRoot, String apiPath) {
        if (TextUtils.isEmpty(apiRoot) || TextUtils.isEmpty(apiPath)) {
            return apiRoot;
        }
        return apiRoot.endsWith("/") ? apiRoot.concat(apiPath) : CompositeHelper.join(apiRoot, "/", apiPath);
    }

    /**
     * Returns the first non-null entry that starts with the cookie name, with the name included; a
     * null or empty list, or no match, gives an empty string.
     */
    public static String findCoremailCookie(List<String> list) {
        if (list != null && !list.isEmpty()) {
            for (String item : list) {
                // Only the cookie name is logged, never its value.
                Logger5.info("ApiService", "cookie:" + (item == null ? null : item.split("=", 2)[0]));
                if (item != null && item.startsWith("Coremail=")) {
                    return item;
                }
            }
        }
        return "";
    }

    /**
     * forHtml is passed as isRestApi, so true puts param in the query string. No body override is
     * used, and the raw result, null included, goes to CommonUtils3.parseResponse together with
     * apiPath.
     */
    public static BaseResponse request(String apiRoot, String apiPath, CookieInterceptor cookieInterceptor, String param, boolean forHtml) {
        Object executeResult = execute(buildUrl(apiRoot, apiPath), apiPath, param, cookieInterceptor, null, forHtml);
        resultConverter.getClass();
        return CommonUtils3.parseResponse(executeResult, apiPath);
    }
}
