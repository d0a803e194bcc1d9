/*
 * The title bar's more button of the official account list: opens the official account search,
 * where accounts not followed yet are found and followed.
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountListActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class MoreMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final OfficialAccountListActivity activity;

    public MoreMenuClickListener(OfficialAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.startActivity(new Intent(activity, OfficialAccountSearchActivity.class));
        return true;
    }
}
