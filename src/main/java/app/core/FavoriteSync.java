/*
 * Sends a delete-collection request for one favorite. Its id goes into a single-element list,
 * which is wrapped with the current user id in CollectIdsBody, Envelope and RequestWrapper. The
 * request is enqueued asynchronously, and the result goes to the given callback.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.List;

public class FavoriteSync {

    public static void syncFavorite(Favorite favorite, ApiCallback callback) {
        List<String> ids = new ArrayList<>();
        ids.add(favorite.getFavoriteId());
        BaseRequestService.getRetrofit().create(CollectApi.class).delCollect(new RequestWrapper<>(new Envelope<>(new CollectIdsBody(AppMgr.getUserId(), ids)))).enqueue(callback);
    }

}
