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
   Call<LiveBaseResponse> controlUserComment(@Body LiveRequest request);

   @POST("/API/Live/Info/Get")
   Call<LiveInfoResponse> getLiveInfo(@Body LiveRequest request);

   @POST("/API/Live/Owner")
   Call<LiveOwnerResponse> getOwner(@Body UserAppInfo request);

   @POST("/API/Live/Setting/Get")
   Call<LiveSettingResponse> getSetting(@Body UserCredentials request);

   @POST("/API/Live/Host/Join")
   Call<HostActionResponse> joinHost(@Body LiveRequest request);

   @POST("/API/Live/List")
   Call<LiveListResponse> listLive(@Body LiveListRequestBean request);

   /**
    * User join and leave take different body types, LiveUserInfo and LiveSessionInfo, while the
    * host join and leave both take LiveRequest.
    */
   @POST("/API/Live/User/Leave")
   Call<LiveBaseResponse> leaveUser(@Body LiveSessionInfo request);

   @POST("/API/Live/Host/OpenFrame")
   Call<LiveBaseResponse> openFrame(@Body LiveRequest request);

   /**
    * Recording endpoints sit under /API/Record rather than /API/Live, yet start and stop still
    * take a LiveRequest.
    */
   @POST("/API/Record/Start")
   Call<StartRecordResponse> startRecord(@Body LiveRequest request);

   @POST("/API/Record/Stop")
   Call<StopRecordResponse> stopRecord(@Body LiveRequest request);

   @POST("/API/Live/Create")
   Call<CreateLiveResponse> createLive(@Body CreateLiveBean request);

   @POST("/API/Live/Delete")
   Call<DeleteLiveResponse> deleteLive(@Body LiveRequest request);

   @POST("/API/Live/Host/Leave")
   Call<HostActionResponse> leaveHost(@Body LiveRequest request);

   @POST("/API/Live/Host/CloseFrame")
   Call<LiveBaseResponse> closeFrame(@Body LiveRequest request);

   @POST("/API/Live/User/Join")
   Call<LiveBaseResponse> joinUser(@Body LiveUserInfo request);

   @POST("/API/Live/Info/Update")
   Call<LiveBaseResponse> updateLiveInfo(@Body UpdateLiveInfoRequest request);

   @POST("/API/Live/Comment/Control")
   Call<LiveBaseResponse> controlHostComment(@Body CommentControlRequest request);

   @POST("/API/Record/List")
   Call<RecordListResponse> listRecord(@Body PlaybackPageQuery request);
}
