/*
 * Taps and long presses on the favorite search results: a tap opens or sends the favorite (by the
 * screen's mode, FavoriteSearchActivity.openFavorite), a long press shows its menu.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

import java.util.List;

public final class FavoriteItemListener implements RecyclerAdapterHelper.ItemClickCallback {
    final FavoriteSearchActivity activity;

    public FavoriteItemListener(FavoriteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        List<Favorite> favorites = FavoriteSearchActivity.getFavoriteList(activity);
        if (position >= 0 && position < favorites.size()) {
            FavoriteSearchActivity.openFavorite(activity, favorites.get(position));
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        FavoriteSearchActivity.showDeleteDialog(activity, position);
        return true;
    }
}
