/*
 * Retrofit interface of POST endpoints for groups, attentions, friends and the company contact
 * directory; each method takes a JSON body and returns a Call to execute or enqueue. Most bodies
 * come in a RequestWrapper and most replies in a CallResponse. createGroupMethod sends a bare
 * request, and it, createGroup and getAllDepartInfo return a raw fastjson JSONObject.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The leading slash makes each path resolve from the host root of the Retrofit base URL,
     * dropping any path the base URL has.
     */
    @POST("/common/group/createGroupMethod")
    Call<JSONObject> createGroupMethod(@Body CreateGroupMethodRequest request);

    @POST("/pbs/group/createGroup")
    Call<JSONObject> createGroup(@Body RequestWrapper<GroupCreateRequest> request);

    /**
     * The reply content is typed as Object, so callers get an untyped payload.
     */
    @POST("/common/attention/addOrDelAttentions")
    Call<CallResponse<Object>> addOrDelAttentions(@Body RequestWrapper<AccountInfo> request);

    @POST("/friend/setRemark")
    Call<CallResponse<Object>> setRemark(@Body RequestWrapper<FriendInfo> request);

    @POST("/common/compcontact/v2/getDepartUserCount")
    Call<CallResponse<JSONObject>> getDepartUserCount(@Body RequestWrapper<DepartmentFilter> request);

    /**
     * Uses the same GroupCreateRequest body type as createGroup.
     */
    @POST("/common/compcontact/v2/getDepartUserDetail")
    Call<CallResponse<UserListResponse>> getDepartUserDetail(@Body RequestWrapper<GroupCreateRequest> request);

    @POST("/common/attention/getToAttentions")
    Call<CallResponse<ToAttentionInfo>> getToAttentions(@Body RequestWrapper<AccountInfo3> request);

    @POST("/common/compcontact/v2/getDepartInfo")
    Call<CallResponse<JSONObject>> getDepartInfo(@Body RequestWrapper<LoginRequestParams> request);

    @POST("/common/compcontact/v2/getUserInfo")
    Call<CallResponse<JSONObject>> getUserInfo(@Body RequestWrapper<EmployeeListParams> request);

    @POST("/common/compcontact/getService")
    Call<CallResponse<OrgChart>> getService(@Body RequestWrapper<AccountHolder> request);

    /**
     * Returns raw JSON without the CallResponse envelope, so callers parse fields themselves.
     */
    @POST("/common/compcontact/getAllDepartInfo")
    Call<JSONObject> getAllDepartInfo(@Body RequestWrapper<CompanySyncParams> request);

    @POST("/common/compcontact/corpInfo")
    Call<CallResponse<JSONObject>> getCorpInfo(@Body RequestWrapper<ParentAccountHolder> request);

    @POST("/common/compcontact/getAllUserInfo")
    Call<CallResponse<EnterpriseInfo>> getAllUserInfo(@Body RequestWrapper<SyncAccountInfo> request);

    @POST("/friend/getFriends")
    Call<CallResponse<FriendSyncData>> getFriends(@Body RequestWrapper<FriendListParams> request);

    @POST("/friend/getRemark")
    Call<CallResponse<List<FriendInfo2>>> getRemark(@Body RequestWrapper<AccountFriends> request);

    @POST("/friend/searchFriend")
    Call<CallResponse<JSONObject>> searchFriend(@Body RequestWrapper<SearchRequest2> request);

    @POST("/friend/searchFriendC")
    Call<CallResponse<JSONObject>> searchFriendC(@Body RequestWrapper<SearchRequest3> request);

    @POST("/common/userInfo/searchUserInfo")
    Call<CallResponse<EmployeePageResult>> searchUserInfo(@Body RequestWrapper<SearchRequest> request);
}
