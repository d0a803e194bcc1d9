/*
 * Handles a menu item click by broadcasting the EHR read-status sync intent action, then returns
 * true so the click counts as consumed.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.housekeeper.ui.EHRListActivity;

/**
 * 电子病历已读同步消息菜单项单击事件
 */

public final class EhrReadSyncMenuListener implements MenuItem.OnMenuItemClickListener {

    final EHRListActivity activity;

    public EhrReadSyncMenuListener(final EHRListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        MiscHelpers.broadcastIntent("com.yuntongxun.plugin.im.intent.ACTION_EHR_READ_STATU_SYNC");
        return true;
    }
}
