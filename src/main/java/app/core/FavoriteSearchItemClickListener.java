/*
 * Links list clicks to static helpers on FavoriteSearchActivity. A tap opens the favorite at that
 * position in the activity's list. A long press shows the delete dialog unless the search type is
 * 1.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class FavoriteSearchItemClickListener implements ItemClickAdapter.ItemClickCallback {

    final FavoriteSearchActivity activity;

    public FavoriteSearchItemClickListener(FavoriteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, View v) {
        FavoriteSearchActivity.openFavorite(activity, (Favorite) FavoriteSearchActivity.getFavoriteList(activity).get(position));
    }

    @Override
    public final boolean onItemLongClick(int position) {
        if (FavoriteSearchActivity.getSearchType(activity) == 1) {
            // Both branches return true, so the long press is always consumed.
            return true;
        }
        FavoriteSearchActivity.showDeleteDialog(activity, position);
        return true;
    }

}
