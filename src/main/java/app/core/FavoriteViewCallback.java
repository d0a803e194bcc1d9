/*
 * Implemented by a favorites view to receive status changes, a single changed favorite, a loaded
 * message, and favorite lists on first load and on refresh.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public interface FavoriteViewCallback {
    void onStatusChanged(int status);

    void onFavoriteChanged(Favorite favorite);

    void onMessageLoaded(ECMessage message);

    void onFavoritesLoaded(List<Favorite> favorites);

    void onFavoritesRefreshed(List<Favorite> favorites);
}
