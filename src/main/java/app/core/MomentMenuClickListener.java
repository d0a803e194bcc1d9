/*
 * Menu item listener for a MomentActivity that opens the publish flow through MomentNavigator when
 * the item is tapped.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.circle.MomentActivity;

public final class MomentMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final MomentActivity activity;

    public MomentMenuClickListener(MomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MomentNavigator.openPublish(this.activity);
        // Returning true marks the click as handled.
        return true;
    }
}
