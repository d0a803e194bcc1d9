/*
 * Menu item of the CRM message list: asks the list (HousekeeperFragment3) to mark every CRM
 * message read, by broadcasting the CRM read-status sync action. The click counts as consumed.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.housekeeper.ui.CRMListActivity;

public final class CrmMenuListener implements MenuItem.OnMenuItemClickListener {
    final CRMListActivity activity;

    public CrmMenuListener(CRMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MiscHelpers.broadcastIntent(IntentActions.ACTION_CRM_READ_STATU_SYNC);
        return true;
    }
}
