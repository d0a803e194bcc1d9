/*
 * Handles a menu item click by calling onDisplayHomeAsUp on the members activity and then its
 * static disableWindowPop on the same activity.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

public final class MembersMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final ConfMembersActivity activity;

    public MembersMenuItemClickListener(ConfMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.onDisplayHomeAsUp();
        ConfMembersActivity.disableWindowPop(activity);
        // Returning false leaves the click unconsumed, so Android's normal menu handling still
        // runs.
        return false;
    }
}
