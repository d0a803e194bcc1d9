/*
 * Builds and caches the Retrofit service for the live API. The first call to getLiveRequestService
 * creates one shared Retrofit with a JSON header interceptor, a body-level logging interceptor and
 * a 60-second connect timeout. It then creates the LiveApi service from that Retrofit, and later
 * calls return the cached service.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveApiClient {

    private final static String TAG = LiveApiClient.class.getSimpleName();

    public static String APP_ID;


    private static Retrofit mRetrofit;
    private static LiveApi mLiveRequestService;
    private static ApiClient.LiveService mMediaRequestService;
    private static HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Each HTTP log line is passed to SharedHelpers.logConcat with a prefix and
                    // this class's tag.
                    SharedHelpers.logConcat("message:", message, getTag());

                }
            }
    );

    static {
        //打印级别
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static LiveApi getLiveRequestService() {
        if (mLiveRequestService == null) {
            if (mRetrofit == null) {
                //--做HTTPS配置的时候需要以下几个参数
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.addInterceptor(JsonHeaderInterceptor.getInstance());
                builder.addInterceptor(httpLoggingInterceptor);
                builder.connectTimeout(60, TimeUnit.SECONDS);

                // The base URL is read from the current LiveEnvironment only when Retrofit is
                // first built, so later environment changes do not affect the cached client.
                String baseUrl = LiveEnvironment.getCurrent().getBaseUrl();
                mRetrofit = new Retrofit.Builder()
                        .client(builder.build())
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//异步回调
                        .build();
            }
            mLiveRequestService = mRetrofit.create(LiveApi.class);
        }
        return mLiveRequestService;
    }
    public static String getTag() {
        return TAG;
    }
}
