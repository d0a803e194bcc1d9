/*
 * Retrofit declarations for friend-circle operations. Every call is a POST whose URL ends with the
 * caller's auth string as a path segment. Each sends the given object as the request body and
 * parses the reply as a fastjson JSONObject. Nothing is sent until the returned Call is executed
 * or enqueued.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FriendCircleApi {
    @POST("/fc1/p/{auth}")
    Call<JSONObject> publish(@Path("auth") String auth, @Body FcRequest body);//发布

    @POST("/fc1/d/{auth}")
    Call<JSONObject> delete(@Path("auth") String auth, @Body FcRequest body);

    @POST("/fc1/c/{auth}")
    Call<JSONObject> createFc(@Path("auth") String auth, @Body FriendRequestInfo body);

    @POST("/fc1/c/d/{auth}")
    Call<JSONObject> deleteFc(@Path("auth") String auth, @Body FcDeleteRequest body);

    @POST("/fc1/p/d/{auth}")
    Call<JSONObject> deletePublish(@Path("auth") String auth, @Body FcRequest body);

    @POST("/fc1/getFC/{auth}")
    Call<JSONObject> getFc(@Path("auth") String auth, @Body  FcRequest  body);

    /**
     * Unlike the other endpoints, this one takes a raw JSONObject body, so the caller assembles
     * the request fields itself.
     */
    @POST("/fc1/getFCFriendList/{auth}")
    Call<JSONObject> getFriendList(@Path("auth") String auth, @Body JSONObject body);

    @POST("/fc1/getFCList/{auth}")
    Call<JSONObject> getList(@Path("auth") String auth, @Body MessageQuery body);

    @POST("/fc1/send/{auth}")
    Call<JSONObject> send(@Path("auth") String auth, @Body PublishRequest body);

}
