/*
 * Menu handler that asks the publish-moment screen to exit with confirmation.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.circle.PublishMomentActivity;

public final class PublishMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final PublishMomentActivity activity;

    public PublishMenuClickListener(PublishMomentActivity publishMomentActivity) {
        this.activity = publishMomentActivity;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.activity.exitWithConfirm();
        // Returning false reports the click to the menu system as not handled.
        return false;
    }
}
