/*
 * Declares Retrofit endpoints for IM features: share-location rooms, history messages and files,
 * subscriptions, mute, do-not-disturb and message rules, meeting info, group invites and roles,
 * read receipts, file keys, external-system tokens and QR-code login. Every endpoint is a POST
 * whose argument annotated with Body is serialized as the request body. Most take the application
 * id as a path segment and a sig query parameter. Others send only a RequestWrapper or another
 * body object. Methods returning Call are run by the caller through execute or enqueue. Methods
 * returning Observable2 need a matching call adapter on the Retrofit instance.
 */
package app.core;

import com.google.gson.JsonObject;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.im.net.model.GetSubScribeRequest;
import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.im.net.model.LocSGetShareLocationMemberListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ImApi {
    /**
     * This corp-level endpoint takes no appId; only sig and the body are sent.
     */
    @POST("/2015-03-26/Corp/examplecorp/IM/HistoryFileDel")
    Call<JSONObject> deleteHistoryFile(@Query("sig") String sig, @Body UserSession session);

    /**
     * Retrofit fills the appId placeholder from the argument and URL-encodes it; sig is added to
     * the query string.
     */
    @POST("/2013-12-26/Application/{appId}/IM/CreateShareLocationRoom")
    Call<LocSCreateShareLocationRoomResponse> createShareLocationRoom(@Path("appId") String appId, @Query("sig") String sig, @Body CreateRoomRequest createRoomRequest);

    /**
     * The request is a RequestWrapper, and the reply comes back inside a CallResponse.
     */
    @POST("/netDisk/getKeyByFileNodeId")
    io.reactivex.Observable<CallResponse<FileKeyHolder>> getKeyByFileNodeId(@Body RequestWrapper<GetKeyRequest> requestWrapper);

    @POST("/2013-12-26/Application/{appId}/IM/Subscribe/Modify")
    Call<JSONObject> modifySubscribe(@Path("appId") String appId, @Query("sig") String sig, @Body GetSubScribeRequest getSubScribeRequest);

    @POST("/2013-12-26/Application/{appId}/IM/GetIMHistoryMsg")
    Call<ImHistoryResponse> getImHistoryMsg(@Path("appId") String appId, @Query("sig") String sig, @Body GetClientHistoryMsgRequest getClientHistoryMsgRequest);

    @POST("/2013-12-26/Application/{appId}/IM/GetShareLocationMemberList")
    Call<LocSGetShareLocationMemberListResponse> getShareLocationMemberList(@Path("appId") String appId, @Query("sig") String sig, @Body MemberListRequest memberListRequest);

    @POST("/2013-12-26/Application/{appId}/IM/QuitShareLocationRoom")
    Call<LocSCreateShareLocationRoomResponse> quitShareLocationRoom(@Path("appId") String appId, @Query("sig") String sig, @Body QuitRoomRequest quitRoomRequest);

    @POST("/2013-12-26/Application/{appId}/IM/GetDisturb")
    Call<JSONObject> getDisturb(@Path("appId") String appId, @Query("sig") String sig, @Body MsgNoDisturb msgNoDisturb);

    /**
     * Corp-level like the delete call above, so its path has no appId segment.
     */
    @POST("/2015-03-26/Corp/examplecorp/IM/HistoryFileList")
    Call<HistoryFileListResponse> getHistoryFileList(@Query("sig") String sig, @Body SearchParams searchParams);

    /**
     * Same request type as getMeetingInfoByUser, but this one returns an Observable2 instead of a
     * Call.
     */
    @POST("/2013-12-26/Application/{appId}/IM/GetMeetingInfo")
    io.reactivex.Observable<JsonObject> getMeetingInfo(@Path("appId") String appId, @Query("sig") String sig, @Body GetMeetInfoRequest getMeetInfoRequest);

    @POST("/2013-12-26/Application/{appId}/IM/PostShareLocationData")
    Call<LocSCreateShareLocationRoomResponse> postShareLocationData(@Path("appId") String appId, @Query("sig") String sig, @Body LocationInfo locationInfo);

    /**
     * The path has no leading slash, so Retrofit resolves it against the full base URL including
     * its path. Slash-prefixed endpoints resolve from the host root instead.
     */
    @POST("extSys/getToken")
    Call<CallResponse<JSONObject>> getExtSysToken(@Body RequestWrapper<AccountCredentials> requestWrapper);

    @POST("/netDisk/getFileNodeIdAndKey")
    io.reactivex.Observable<CallResponse<EncryptCodeResponse>> getFileNodeIdAndKey(@Body RequestWrapper<GetFileNodeRequest> requestWrapper);

    @POST("common/extSys/oa/getToken")
    Call<CallResponse<JSONObject>> getOaToken(@Body RequestWrapper<LoginInfo> requestWrapper);

    @POST("/2013-12-26/Application/{appId}/IM/Group/GetJoinGroupTimeFlag")
    Call<GroupJoinInfo2> getJoinGroupTimeFlag(@Path("appId") String appId, @Query("sig") String sig, @Body JoinGroupTimeRequest joinGroupTimeRequest);

    @POST("/2013-12-26/Application/{appId}/IM/GetMeetingInfoByUser")
    Call<JsonObject> getMeetingInfoByUser(@Path("appId") String appId, @Query("sig") String sig, @Body GetMeetInfoRequest getMeetInfoRequest);

    @POST("/2013-12-26/Application/{appId}/IM/SetMsgRule")
    Call<JSONObject> setMsgRule(@Path("appId") String appId, @Query("sig") String sig, @Body UserStatusInfo userStatusInfo);

    @POST("/2013-12-26/Application/{appId}/IM/JoinShareLocationRoom")
    Call<LocSCreateShareLocationRoomResponse> joinShareLocationRoom(@Path("appId") String appId, @Query("sig") String sig, @Body JoinRoomRequest joinRoomRequest);

    /**
     * Both QR-code login calls send a QrcodeRequest and return the CallResponse-wrapped JSON, with
     * no appId or sig.
     */
    @POST("common/login/qrcode/confirm")
    Call<CallResponse<JSONObject>> confirmQrcodeLogin(@Body QrcodeRequest qrcodeRequest);

    @POST("/2013-12-26/Application/{appId}/IM/Group/InviteJoinGroup")
    Call<JSONObject> inviteJoinGroup(@Path("appId") String appId, @Query("sig") String sig, @Body InviteGroupRequest inviteGroupRequest);

    @POST("/2013-12-26/Application/{appId}/IM/GetMsgMute")
    Call<JSONObject> getMsgMute(@Path("appId") String appId, @Query("sig") String sig, @Body UserStatusInfo userStatusInfo);

    @POST("/2013-12-26/Application/{appId}/IM/SetMsgMute")
    Call<JSONObject> setMsgMute(@Path("appId") String appId, @Query("sig") String sig, @Body UserStatusInfo userStatusInfo);

    @POST("common/login/qrcode/scan")
    Call<CallResponse<JSONObject>> scanQrcodeLogin(@Body QrcodeRequest qrcodeRequest);

    @POST("/2013-12-26/Application/{appId}/IM/GetLocationRoomByUser")
    Call<LocSCreateShareLocationRoomResponse> getLocationRoomByUser(@Path("appId") String appId, @Query("sig") String sig, @Body UserSessionInfo userSessionInfo);

    @POST("/2013-12-26/Application/{appId}/IM//Group/ModifyGroupAndMemberRole")
    Call<JSONObject> modifyGroupAndMemberRole(@Path("appId") String appId, @Query("sig") String sig, @Body GroupJoinInfo groupJoinInfo);

    /**
     * Read receipts are requested with a CommentQueryParams body and parsed into
     * ReadStatusResponse.
     */
    @POST("/2013-12-26/Application/{appId}/IM/MessageReceipt")
    Call<ReadStatusResponse> messageReceipt(@Path("appId") String appId, @Query("sig") String sig, @Body CommentQueryParams commentQueryParams);
}
