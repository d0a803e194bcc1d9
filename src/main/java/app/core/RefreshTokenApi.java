/*
 * Retrofit endpoint that POSTs a wrapped RefreshTokenRequest to the refresh-token path and returns
 * the TokenBean reply as a Call.
 */
package app.core;

import com.yuntongxun.plugin.okhttp.pbsbase.TokenBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApi {
    @POST("/common/client/refreshToken")
    Call<TokenBean> refreshToken(@Body RequestWrapper<RefreshTokenRequest> request);
}
