/*
 * The menu button in the title bar of a favorite's detail screen: a tap opens the screen's
 * overflow menu (share, delete) through FavoriteDetailActivity.showOverflowMenu.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.favorite.ui.FavoriteDetailActivity;

public final class FavoriteDetailMenuListener implements MenuItem.OnMenuItemClickListener {
    final FavoriteDetailActivity activity;

    public FavoriteDetailMenuListener(FavoriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        FavoriteDetailActivity.showOverflowMenu(activity);
        return true;
    }
}
