/*
 * Builds the Retrofit clients of the app's two servers. getRetrofit talks to the business
 * server whose address the app keeps in its server setting
 * (ECPreferenceSettings.SETTINGS_SERVERIP, e.g. "https://host:port/"), sending JSON with the
 * Authorization header of AppMgr.buildAuthorization and the saved access token.
 * getRetrofit(host, appId, time) (also createRetrofit) talks to the REST host of the messaging
 * platform, signed with base64("appId:time"). Both answer null when no address is set or it can't be read. Bodies are
 * JSON through Gson, with the field names that the beans' @AlternateName give.
 */
package com.yuntongxun.plugin.okhttp.common;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.AlternateName;

public class BaseRequestService {

    private static final String TAG = "RongXin.BaseRequestService";

    /** Reads and writes each field under the name its @AlternateName gives, else its own. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                AlternateName name = field.getAnnotation(AlternateName.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    private BaseRequestService() {
    }

    /** The business server's address from the server setting, ending in "/", or null. */
    public static String getServerUrl() {
        String url = AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_SERVERIP.getId(),
                (String) ECPreferenceSettings.SETTINGS_SERVERIP.getDefaultValue());
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The business server's client; rebuilt when the server setting changed. */
    public static synchronized Retrofit getRetrofit() {
        String url = getServerUrl();
        if (url == null || HttpUrl.parse(url) == null) {
            Log.e(TAG, "no business server address set: " + url);
            return null;
        }
        if (sRetrofit == null || !url.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        long now = System.currentTimeMillis();
                        Request.Builder builder = chain.request().newBuilder()
                                .header("Accept", "application/json")
                                .header("Content-Type", "application/json;charset=utf-8")
                                .header("Authorization", AppMgr.buildAuthorization(now));
                        String token = AppMgr.getAccessToken();
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("accessToken", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            sRetrofit = build(url, client);
            sBaseUrl = url;
        }
        return sRetrofit;
    }

    /**
     * A client of the messaging platform's REST host ("host:port" or a full URL), each request
     * carrying the Authorization base64("appId:time") that matches the caller's signature time.
     */
    public static Retrofit getRetrofit(String restHost, String appId, String time) {
        if (TextUtils.isEmpty(restHost)) {
            return null;
        }
        String url = restHost.contains("://") ? restHost : "https://" + restHost;
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (HttpUrl.parse(url) == null) {
            Log.e(TAG, "REST host unreadable: " + restHost);
            return null;
        }
        final String auth = Base64.encodeToString((appId + ":" + time).getBytes(), Base64.NO_WRAP);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header("Content-Type", "application/json;charset=utf-8")
                        .header("Authorization", auth)
                        .build()))
                .build();
        return build(url, client);
    }

    public static Retrofit createRetrofit(String restHost, String appId, String time) {
        return getRetrofit(restHost, appId, time);
    }

    /** The same client for a host given without scheme, reached over the given scheme ("https://" or "http://"). */
    public static Retrofit createRetrofit(String scheme, String host, String appId, String time) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return getRetrofit(host.contains("://") ? host : scheme + host, appId, time);
    }

    private static Retrofit build(String url, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(new FastJsonObjectFactory())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Answers typed as fastjson's JSONObject are read by fastjson; the rest go on to Gson. */
    static final class FastJsonObjectFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != com.alibaba.fastjson.JSONObject.class) {
                return null;
            }
            return (Converter<ResponseBody, com.alibaba.fastjson.JSONObject>) body -> {
                try {
                    return com.alibaba.fastjson.JSON.parseObject(body.string());
                } finally {
                    body.close();
                }
            };
        }
    }
}
