/*
 * Handles the publish menu item. Unless the activity reports it is canceled, a share text ending
 * in a space is refused with a toast; otherwise the post is submitted and the activity is then
 * marked canceled.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.circle.PublishMomentActivity;
import com.yuntongxun.plugin.circle.R;

public final class PublishMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final PublishMomentActivity activity;

    public PublishMenuItemClickListener(PublishMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (!PublishMomentActivity.isCanceled(activity)) {
            // content ending with a space is refused
            if (PublishMomentActivity.getShareContent(activity).getText().toString().endsWith(" ")) {
                ToastUtil2.showToastMessageRes(R.string.circle_sensitive_send_failed, 0);
                // Returning here skips markCanceled, so the user can edit the text and tap again.
                return true;
            }
            PublishMomentActivity.submitPublish(activity);
            PublishMomentActivity.markCanceled(activity);
        }
        return true;
    }
}
