/*
 * Taps and long presses on the rows of the favorites list. Positions count the header row when
 * the list has one, so a tap takes the favorite one index lower; a tap opens or forwards it
 * (FavoriteListFragment.handleFavoriteClick, by the list's mode) and a long press shows its menu.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import java.util.List;

public final class FavoriteItemClickListener implements RecyclerAdapterHelper.ItemClickCallback {
    final FavoriteListFragment fragment;

    public FavoriteItemClickListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        List<Favorite> favorites = FavoriteListFragment.getFavoriteList(fragment);
        int index = position - (FavoriteListFragment.getHeadAdapter(fragment) == null ? 0 : 1);
        if (index >= 0 && index < favorites.size()) {
            FavoriteListFragment.handleFavoriteClick(fragment, favorites.get(index));
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        FavoriteListFragment.showFavoriteMenu(fragment, position);
        return true;
    }
}
