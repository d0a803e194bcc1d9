/*
 * Builds the long-press action menu for one favorite in the search screen, choosing entries from
 * the favorite's type code.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class FavoriteMenuCallback implements ActionMenu.ActionMenuListener {
    final Favorite favorite;
    final FavoriteSearchActivity activity;

    public FavoriteMenuCallback(FavoriteSearchActivity activity, Favorite favorite) {
        this.activity = activity;
        this.favorite = favorite;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        // Type "4" gets no forward entry. Delete is always offered, and save appears only for
        // types "2" and "5". For example, type "2" yields forward, delete and save.
        if (!"4".equals(this.favorite.getType())) {
            menu.add(1, R.string.app_forward);
        }

        menu.add(2, R.string.app_delete);
        if ("2".equals(this.favorite.getType()) || "5".equals(this.favorite.getType())) {
            menu.add(3, R.string.app_save);
        }

    }
}
