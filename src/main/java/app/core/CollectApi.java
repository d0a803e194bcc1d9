/*
 * Retrofit declarations for the collect endpoints: each POSTs a RequestWrapper body and returns a
 * Call that the caller must enqueue or execute; add and delete yield CollectInfo, and listing
 * yields CollectData.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CollectApi {

    @POST("/common/collect/addCollect")
    Call<CallResponse<CollectInfo>> addCollect(@Body RequestWrapper<AddCollectRequest> body);

    @POST("/common/collect/delCollect")
    Call<CallResponse<CollectInfo>> delCollect(@Body RequestWrapper<CollectIdsBody> body);

    @POST("/common/collect/getCollects")
    Call<CallResponse<CollectData>> getCollects(@Body RequestWrapper<GetCollectsRequest> body);
}
