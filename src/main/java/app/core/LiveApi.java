/*
 * Retrofit service for the live-streaming and recording backend. Every endpoint is a POST whose
 * request object is sent as the body through the converter of the Retrofit instance that creates
 * it. Each method returns a Call that the caller must execute or enqueue.
 */
package app.core;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LiveApi {
   /**
    * Paths start with a slash, so Retrofit resolves them from the root of the base URL's host,
    * ignoring any path segment in the base URL.
    */
   @POST("/API/Live/User/Comment")
   Call<StatusInfo> controlUserComment(@Body LiveRequest request);

   @POST("/API/Live/Info/Get")
   Call<ChannelResponse> getLiveInfo(@Body LiveRequest request);

   @POST("/API/Live/Owner")
   Call<ChannelResponse> getOwner(@Body UserAppInfo request);

   @POST("/API/Live/Setting/Get")
   Call<ApiResponse5> getSetting(@Body UserCredentials request);

   @POST("/API/Live/Host/Join")
   Call<StatusInfo> joinHost(@Body LiveRequest request);

   @POST("/API/Live/List")
   Call<LiveListResponse> listLive(@Body LiveListRequestBean request);

   /**
    * User join and leave take different body types, LiveUserInfo and LiveSessionInfo, while the
    * host join and leave both take LiveRequest.
    */
   @POST("/API/Live/User/Leave")
   Call<StatusInfo> leaveUser(@Body LiveSessionInfo request);

   @POST("/API/Live/Host/OpenFrame")
   Call<StatusInfo> openFrame(@Body LiveRequest request);

   /**
    * Recording endpoints sit under /API/Record rather than /API/Live, yet start and stop still
    * take a LiveRequest.
    */
   @POST("/API/Record/Start")
   Call<StatusInfo> startRecord(@Body LiveRequest request);

   @POST("/API/Record/Stop")
   Call<StatusInfo> stopRecord(@Body LiveRequest request);

   @POST("/API/Live/Create")
   Call<ChannelResponse> createLive(@Body CreateLiveBean request);

   @POST("/API/Live/Delete")
   Call<ApiResult2> deleteLive(@Body LiveRequest request);

   @POST("/API/Live/Host/Leave")
   Call<StatusInfo> leaveHost(@Body LiveRequest request);

   @POST("/API/Live/Host/CloseFrame")
   Call<StatusInfo> closeFrame(@Body LiveRequest request);

   @POST("/API/Live/User/Join")
   Call<StatusInfo> joinUser(@Body LiveUserInfo request);

   @POST("/API/Live/Info/Update")
   Call<StatusInfo> updateLiveInfo(@Body UpdateLiveInfoRequest request);

   @POST("/API/Live/Comment/Control")
   Call<StatusInfo> controlHostComment(@Body CommentControlRequest request);

   @POST("/API/Record/List")
   Call<LiveListBean> listRecord(@Body PlaybackPageQuery request);
}
