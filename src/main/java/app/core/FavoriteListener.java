/*
 * View of the favourites presenter (list screens and search screen): pages of favourites loaded,
 * search results, a favourite picked, a favourite removed from the list at a position, a message
 * built from a favourite for sending or forwarding (null when building failed), and errors.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public interface FavoriteListener {
    void onFavoritesLoaded(List<Favorite> favorites);

    void onFavoritesSearched(List<Favorite> favorites);

    void onFavoriteSelected(Favorite favorite);

    void onMessage(ECMessage message);

    /** A list that shows no removals reloads on its next onFavoritesLoaded instead. */
    default void onFavoriteRemoved(int position) {
    }

    /** A screen without an error state only logs the failure. */
    default void onError(int reason) {
        Logger6.logVerboseTagged("RongXin.FavoriteListener", "favorite error " + reason);
    }
}
