/*
 * Builds the action menu for one favorite. A forward entry with id 1 is added unless the
 * favorite's type is "4", and a delete entry with id 2 is always added.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public final class FavoriteActionMenuListener implements ActionMenu.ActionMenuListener {

    final Favorite favorite;
    final FavoriteListFragment3 favoriteListFragment3;

    public FavoriteActionMenuListener(FavoriteListFragment3 favoriteListFragment3, Favorite favorite) {
        this.favoriteListFragment3 = favoriteListFragment3;
        this.favorite = favorite;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        // Calling equals on the constant means a null type does not throw and still gets the
        // forward entry.
        if (!"4".equals(this.favorite.getType()))
            actionMenu.add(1, R.string.app_forward);
        actionMenu.add(2, R.string.app_delete);
    }

}
