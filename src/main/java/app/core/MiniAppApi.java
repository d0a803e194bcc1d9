/*
 * Retrofit interface for the mini-app store. Each method POSTs a RequestWrapper body to a fixed
 * path and returns an Observable of a CallResponse typed by the expected payload.
 */
package app.core;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MiniAppApi {
    @POST("/common/appstore/getAllApps")
    Observable<CallResponse<PageHolder>> getAllMiniAppList(@Body RequestWrapper<AllAppsRequest> body);

    @POST("/common/appstore/getMyApps")
    Observable<CallResponse<Object>> getInstalledMiniAppList(@Body RequestWrapper<Object> body);

    @POST("/common/appstore/getCApps")
    Observable<CallResponse<PageResult>> getAllMiniAppCAppsList(@Body RequestWrapper<CAppsRequest> body);

    /**
     * Declared with a raw CallResponse, so callers get no typed payload from an install.
     */
    @POST("/common/appstore/installApps")
    Observable<CallResponse> InstallMiniApp(@Body RequestWrapper<AccountInfo2> body);

    @POST("/common/appstore/getAppStoreBanners")
    Observable<CallResponse<DataListHolder>> getAppStoreBanners(@Body RequestWrapper<AppStoreBannersRequest> body);

}
