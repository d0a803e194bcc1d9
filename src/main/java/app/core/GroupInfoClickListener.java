/*
 * Click listener that opens the quit dialog on the group info screen. It does nothing when no
 * callback was given, and the callback must be a GroupInfoActivity because it is cast to one.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoClickListener implements View.OnClickListener {
    final GroupInfoCallback callBack;
    final GroupInfoPresenter presenter;

    public GroupInfoClickListener(GroupInfoPresenter groupInfoPresenter, GroupInfoCallback groupInfoCallback) {
        this.presenter = groupInfoPresenter;
        this.callBack = groupInfoCallback;
    }

    @Override
    public void onClick(View view) {
        if (this.callBack != null) {
            ((GroupInfoActivity) this.callBack).showQuitDialog();
        }
    }
}
