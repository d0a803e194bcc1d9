/*
 * Click handler that asks the group info screen to open the group QR view, but only when a
 * callback was supplied.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupClickListener implements View.OnClickListener {

    final GroupInfoPresenter presenter;

    final GroupInfoCallback callback;

    public GroupClickListener(GroupInfoPresenter groupInfoPresenter,
            GroupInfoCallback groupInfoCallback) {
        this.presenter = groupInfoPresenter;
        this.callback = groupInfoCallback;
    }

    @Override
    public void onClick(View view) {
        GroupInfoCallback groupInfoCallback = this.callback;
        // A null callback makes the click do nothing. A non-null callback must be a
        // GroupInfoActivity, or the cast throws.
        if (groupInfoCallback != null) {
            ((GroupInfoActivity) groupInfoCallback).openGroupQr();
        }
    }
}
