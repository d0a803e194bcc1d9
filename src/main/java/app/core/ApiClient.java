/*
 * Retrofit client of the first live plugin's channel API (create a channel, get its push and
 * play addresses, the figures of a finished live). Requests go to the live server of
 * LiveEnvironment, or the business server when no live server is set, under
 * /{version}/Accounts/{appId}/Live/...; replies are read by JsonResponseHandler. getInstance and getService give the same service, null while no server
 * address is known.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient {
    private static LiveService sService;
    private static String sBaseUrl;

    public interface LiveService {
        @POST("/{version}/Accounts/{appId}/Live/CreateChannel")
        Call<ResponseBody> createChannel(@Path("version") String version, @Path("appId") String appId,
                                         @Body ChannelBean body);

        @POST("/{version}/Accounts/{appId}/Live/GetPlayUrl")
        Call<ResponseBody> getPlayUrl(@Path("version") String version, @Path("appId") String appId,
                                      @Body ChannelInfo body);

        @POST("/{version}/Accounts/{appId}/Live/GetPushUrl")
        Call<ResponseBody> getPushUrl(@Path("version") String version, @Path("appId") String appId,
                                      @Body ChannelInfo body);

        /** One channel with its details (name, state, addresses, room), by uid and channelId. */
        @POST("/{version}/Accounts/{appId}/Live/GetChannel")
        Call<ResponseBody> getChannel(@Path("version") String version, @Path("appId") String appId,
                                      @Body ChannelInfo body);

        /** Figures of a finished live: its length and how many joined. */
        @POST("/{version}/Accounts/{appId}/Live/GetJoinLiveChannel")
        Call<ResponseBody> getJoinLiveChannel(@Path("version") String version, @Path("appId") String appId,
                                              @Body ChannelInfo body);

        /** One page of channels, filtered by status (and by owner uid for "mine"). */
        @POST("/{version}/Accounts/{appId}/Live/QueryChannels")
        Call<ResponseBody> queryChannels(@Path("version") String version, @Path("appId") String appId,
                                         @Body QueryParams body);

        /** One page of recorded lives (video on demand) with their renditions. */
        @POST("/{version}/Accounts/{appId}/Live/GetRecordFile")
        Call<ResponseBody> getRecordFile(@Path("version") String version, @Path("appId") String appId,
                                         @Body PageQuery body);
    }

    public static synchronized LiveService getInstance() {
        String baseUrl = LiveEnvironment.getInstance().getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BaseRequestService.getServerUrl();
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (sService == null || !baseUrl.equals(sBaseUrl)) {
            sService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(LiveService.class);
            sBaseUrl = baseUrl;
        }
        return sService;
    }

    public static LiveService getService() {
        return getInstance();
    }
}
