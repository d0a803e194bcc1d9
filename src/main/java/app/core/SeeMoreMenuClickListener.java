/*
 * Menu-item listener that forwards every click to SeeMoreConfMemberUI.showMoreActions for the
 * stored activity. It returns true so the click counts as handled.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.conference.view.activity.SeeMoreConfMemberUI;

public final class SeeMoreMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final SeeMoreConfMemberUI activity;

    public SeeMoreMenuClickListener(SeeMoreConfMemberUI activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SeeMoreConfMemberUI.showMoreActions(this.activity);
        return true;
    }
}
