/*
 * Handles the reply to adding favorites. With code "000000" it shows the ytx_favorite_add message
 * and saves each submitted favorite with the returned id and creation time. "901551" shows
 * ytx_favorited, and any other code shows ytx_favorite_failed.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public final class FavoriteAddCallback extends ApiCallback {

    /**
     * The submitted favorites, in the same order as the ids returned.
     */
    final List favoriteList;

    public FavoriteAddCallback(List favoriteList) {
        this.favoriteList = favoriteList;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object data) {
        CollectInfo collectInfo = (CollectInfo) data;
        if ("000000".equals(result.getCode())) {
            ToastUtil2.showToastRes(R.string.ytx_favorite_add, Toast.LENGTH_SHORT);
            if (collectInfo != null) {
                List<String> list = collectInfo.getCollectIds();
                int i;
                // Ids are applied only when their count equals the list size, pairing the i-th id
                // with the i-th favorite; otherwise nothing is saved, although the success message
                // has already been shown.
                if (list != null && list.size() == favoriteList.size()) {
                    for (i = 0; i < favoriteList.size(); i += 1) {
                        Favorite favorite = (Favorite) favoriteList.get(i);
                        favorite.setTime(collectInfo.getCreateTime());
                        favorite.setFavoriteId(list.get(i));
                        FavoriteManager.getInstance().save(favorite, true);
                    }
                }
            }
        } else if ("901551".equals(result.getCode())) {
            ToastUtil2.showToastRes(R.string.ytx_favorited, Toast.LENGTH_SHORT);
        } else {
            ToastUtil2.showToastRes(R.string.ytx_favorite_failed, Toast.LENGTH_SHORT);
        }
    }
}
