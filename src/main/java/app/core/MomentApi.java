/*
 * Static entry to the friend-circle (moments) server: getService gives the FriendCircleApi on the
 * business server's Retrofit client (null while no server address is set, in which case callers
 * send nothing), and the helpers below build the request bodies for praise, comment and delete
 * from the current account and enqueue them with the caller's HttpCallback. Every path carries
 * the saved access token as its auth segment.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import retrofit2.Retrofit;

public class MomentApi {
    private static Retrofit sRetrofit;
    private static FriendCircleApi sService;

    public static synchronized FriendCircleApi getService() {
        Retrofit retrofit = BaseRequestService.getRetrofit();
        if (retrofit == null) {
            return null;
        }
        // The business client is rebuilt when the server setting changes; the service follows it.
        if (sService == null || retrofit != sRetrofit) {
            sRetrofit = retrofit;
            sService = retrofit.create(FriendCircleApi.class);
        }
        return sService;
    }

    public static String getAccessToken() {
        String token = AppMgr.getAccessToken();
        return token == null ? "" : token;
    }

    /**
     * Praises the moment, or takes the praise back when the current user has already praised it.
     */
    public static void praise(Moment moment, HttpCallback callback) {
        FriendCircleApi service = getService();
        if (service == null) {
            return;
        }
        FcRequest request = new FcRequest(AppMgr.getUserId(), moment.getId());
        if (moment.getIsPraise()) {
            service.deletePublish(getAccessToken(), request).enqueue(callback);
        } else {
            service.publish(getAccessToken(), request).enqueue(callback);
        }
    }

    /**
     * Comments on the moment; with a comment given, the new comment replies to that comment's
     * author.
     */
    public static void sendComment(Moment moment, CircleComment replyTo, String content, HttpCallback callback) {
        FriendCircleApi service = getService();
        if (service == null) {
            return;
        }
        FriendRequestInfo request = replyTo == null
                ? new FriendRequestInfo(moment.getId(), AppMgr.getUserId(), content)
                : new FriendRequestInfo(AppMgr.getUserId(), replyTo.getAccount(), moment.getId(), content);
        service.createFc(getAccessToken(), request).enqueue(callback);
    }

    public static void deleteMoment(Moment moment, HttpCallback callback) {
        FriendCircleApi service = getService();
        if (service == null) {
            return;
        }
        service.delete(getAccessToken(), new FcRequest(AppMgr.getUserId(), moment.getId())).enqueue(callback);
    }

    public static void deleteComment(CircleComment comment, HttpCallback callback) {
        FriendCircleApi service = getService();
        if (service == null) {
            return;
        }
        long commentId = comment.getId() == null ? 0L : comment.getId();
        service.deleteFc(getAccessToken(), new FcDeleteRequest(AppMgr.getUserId(), comment.getMsgId(), commentId))
                .enqueue(callback);
    }
}
