/*
 * Retrofit service interface for schedule endpoints: add, update, delete, status changes, detail
 * and list lookups. Each method returns a Call that the caller must execute or enqueue, since
 * nothing is sent until then.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.net.model.CalendarScheduleDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ScheduleApi {
   /**
    * The Integer in the response is the value the server returns for the added schedule.
    */
   @POST("/schedule/v6.3.0/add/schedule")
   Call<ApiResponse4<Integer>> addSchedule(
           @Body Schedule schedule);

   @POST("/schedule/v6.2.0/getSchedule")
   Call<ApiResponse4<CalendarDetailResponse>> getScheduleDetail(
           @Body ScheduleDetailRequest request);

   @PUT("/schedule/v6.3.0/update/schedule")
   Call<ApiResponse4<Integer>> updateSchedule(
           @Body Schedule schedule);

   /**
    * Path values are put into the URL in order, so a status of "1" for user "u" and schedule "s"
    * gives /schedule/6.3.0/update/s/u/1.
    */
   @PATCH("/schedule/6.3.0/update/{scheduleId}/{userId}/{status}")
   Call<ApiResponse4<Object>> updateScheduleStatus(
                              @Path("scheduleId") String scheduleId,
                              @Path("userId") String userId,
                              @Path("status") String status);

   @POST("/schedule/v6.2.0/deleteMeetingByCreator")
   Call<ApiResponse4> deleteMeetingByCreator(@Body ScheduleUserParams params);

   /**
    * Same endpoint as updateScheduleStatus, but it takes a numeric status and returns an untyped
    * ApiResponse4.
    */
   @PATCH("/schedule/6.3.0/update/{scheduleId}/{userId}/{status}")
   Call<ApiResponse4> updateScheduleStatusNumeric(
           @Path("scheduleId") String scheduleId,
           @Path("userId") String userId,
           @Path("status") Integer status);

   /**
    * Same endpoint as getScheduleDetail, but it sends a BookRequest and reads a different response
    * type.
    */
   @POST("/schedule/v6.2.0/getSchedule")
   Call<CalendarScheduleDetailResponse> getCalendarScheduleDetail(@Body BookRequest request);

   @POST("/schedule/v6.2.0/getScheduleList")
   Call<CalendarListResponseV2> getScheduleList(
           @Body BookRequest request);
}
