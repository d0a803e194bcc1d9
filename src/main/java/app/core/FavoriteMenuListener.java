/*
 * Builds the action menu for a favorite's detail screen. A share item is added unless the
 * favorite's type is "4", and a delete item is always added. The first add argument is 0 for share
 * and 1 for delete.
 */
package app.core;

import com.yuntongxun.plugin.favorite.ui.FavoriteDetailActivity;

public final class FavoriteMenuListener implements ActionMenu.ActionMenuListener {

    final FavoriteDetailActivity activity;

    public FavoriteMenuListener(FavoriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCreateActionMenu(ActionMenu menu) {
        // Calling equals on the constant means a null type does not throw, and a null type still
        // gets the share item.
        if (!"4".equals(FavoriteDetailActivity.getFavorite(activity).getType())){
            menu.add(0, com.yuntongxun.plugin.favorite.R.string.menu_share, com.yuntongxun.plugin.common.R.drawable.reco_official_account_icon_selector);
        }
        menu.add(1, com.yuntongxun.plugin.favorite.R.string.main_delete, com.yuntongxun.plugin.favorite.R.drawable.delete_favorite_icon_selector);
    }
}
