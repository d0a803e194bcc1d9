/*
 * Retrofit service interface of the conference business server: room booking actions and room
 * occupancy, hardware room codes, conference files and their share links, schedules, licence
 * verification and signed push messages. Each method returns a Call that the caller enqueues;
 * nothing is sent until then. Requests that act for a user carry its id as the userId query.
 */
package app.core;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface CalendarApi {

    /**
     * Room booking action: 1 lists the company's conference rooms, 2 matches a free room for a
     * time span (the Integer is the outbound-call flag).
     */
    @POST("/conference/v6.3.0/order/action")
    Call<ConfRoomListResponse> orderAction(@Body OrderActionRequest request, @Query("userId") String userId);

    /**
     * Same endpoint as orderAction; with action 3 the reply lists entity rooms with their
     * occupancy in the time span.
     */
    @POST("/conference/v6.3.0/order/action")
    Call<ConfRoomListResponse2> queryMembers(@Body OrderActionRequest request, @Query("userId") String userId);

    /**
     * Rooms by id; the reply is read like a room list.
     */
    @POST("/conference/v6.3.0/order/rooms")
    Call<ConfRoomListResponse> deleteConfs(@Body ConfIdsRequest request, @Query("userId") String userId);

    /** Checks a hardware room code typed by the user. */
    @POST("/conference/v6.3.0/room/verifyCode")
    Call<ApiResult> verifyCode(@Body EnterCodeRequest request, @Query("userId") String userId);

    /** Licence check before a conference is created or booked. */
    @POST("/conference/v6.3.0/license/verify")
    Call<LicenseResponse> verify(@Body LicenseInfo info, @Query("userId") String userId);

    /**
     * Copies files of a finished conference into another one. The map may hold several
     * FilePubId keys, one per file.
     */
    @FormUrlEncoded
    @POST("/conference/v6.3.0/file/dump")
    Call<ConfFileUploadResult> transferFiles(@FieldMap Map<String, String> params);

    /** Share link of one conference file (the FilePubId key of the map). */
    @FormUrlEncoded
    @POST("/conference/v6.3.0/file/shareLink")
    Call<ConfFileUploadResult> getShareLink(@FieldMap Map<String, String> filters);

    /** One page of a conference's document library. */
    @POST("/conference/v6.3.0/file/list")
    Call<ConfFileUploadResult> getConfFileList(@Query("userId") String userId, @Query("confId") String confId,
                                               @Query("page") Integer dataPage, @Query("historyConf") Integer historyConf,
                                               @Query("pageSize") Integer pageSize);

    /** Same endpoint as ScheduleApi.addSchedule, read as ApiResponse2. */
    @POST("/schedule/v6.3.0/add/schedule")
    Call<ApiResponse2<Integer>> createSchedule(@Body ScheduleInfo info);

    /** Same endpoint as ScheduleApi.updateSchedule, read as ApiResponse2. */
    @PUT("/schedule/v6.3.0/update/schedule")
    Call<ApiResponse2<Integer>> updateSchedule(@Body ScheduleInfo info);

    /**
     * Push message to conference terminals (screen mirroring, reminders), signed with the upper
     * case MD5 of app id, app token and timestamp.
     */
    @POST("/conference/v6.3.0/push/msg")
    Call<ApiResult> signedCall(@Query("sig") String sign, @Body GetPushMsgRequest request);
}
