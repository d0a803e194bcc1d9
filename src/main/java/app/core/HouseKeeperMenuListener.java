/*
 * Menu click handler that broadcasts the housekeeper read-status sync intent action and returns
 * true to mark the click as consumed. It never reads the activity field.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.housekeeper.ui.HouseKeeperListActivity;

public final class HouseKeeperMenuListener implements MenuItem.OnMenuItemClickListener {
    final HouseKeeperListActivity activity;

    public HouseKeeperMenuListener(HouseKeeperListActivity houseKeeperListActivity) {
        this.activity = houseKeeperListActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LogHelper.broadcastIntent("com.yuntongxun.plugin.im.intent.ACTION_HOUSEKEEPER_READ_STATU_SYNC");
        return true;
    }
}
