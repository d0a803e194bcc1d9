/*
 * Menu item handler that finishes the DealSpokesManUI activity and returns true, so the menu
 * treats the click as handled.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.conference.view.activity.DealSpokesManUI;

public final class CloseMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final DealSpokesManUI activity;

    public CloseMenuItemListener(final DealSpokesManUI activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        int initialZero = DealSpokesManUI.INITIAL_ZERO;
        this.activity.finish();
        return true;
    }
}
