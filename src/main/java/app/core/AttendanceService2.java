/*
 * Retrofit interface of the attendance service: checks the user's log-in password before a
 * face clock-in, and asks whether a position (longitude, latitude) lies inside the company's
 * attendance area. Both answer {"statusCode","statusMsg","data"}.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AttendanceService2 {
    @POST("/attendance/user/checkUser")
    Call<JSONObject> checkUser(@Body LoginCredentials body);

    @POST("/attendance/location/checkRange")
    Call<JSONObject> checkOutOfRange(@Body GeoPoint position);
}
