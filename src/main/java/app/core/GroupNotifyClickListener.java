/*
 * Switch "do not disturb" of the group info screen: flips the row and mutes or unmutes the group's
 * session accordingly (the row is checked while the group is muted).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupNotifyClickListener implements View.OnClickListener {
    final GroupInfoPresenter presenter;
    final GroupInfoCallback callBack;

    public GroupNotifyClickListener(GroupInfoPresenter presenter, GroupInfoCallback callBack) {
        this.presenter = presenter;
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        if (this.callBack == null) {
            return;
        }
        presenter.mGroupNotify.toggleChecked();
        ((GroupInfoActivity) this.callBack).setSessionMute(presenter.mGroupNotify.isAccessoryChecked());
    }
}
