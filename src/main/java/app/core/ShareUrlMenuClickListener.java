/*
 * Handles a menu-item click for ShareUrlActivity by hiding the soft keyboard and then calling
 * forceQuit on the activity, and returns true so the click counts as consumed.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;

public final class ShareUrlMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareUrlActivity shareUrlActivity;

    public ShareUrlMenuClickListener(ShareUrlActivity shareUrlActivity) {
        this.shareUrlActivity = shareUrlActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.shareUrlActivity.hideSoftKeyboard();
        this.shareUrlActivity.forceQuit();
        return true;
    }
}
