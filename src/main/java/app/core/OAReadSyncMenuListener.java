/*
 * A menu listener that broadcasts the OA read-status sync action through MiscHelpers when its item
 * is clicked.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.housekeeper.ui.OAListActivity;

public final class OAReadSyncMenuListener implements MenuItem.OnMenuItemClickListener {

    final OAListActivity activity;

    public OAReadSyncMenuListener(OAListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MiscHelpers.broadcastIntent("com.yuntongxun.plugin.im.intent.ACTION_OA_READ_STATU_SYNC");
        // Returning true consumes the click, so no further menu handling runs.
        return true;
    }
}
