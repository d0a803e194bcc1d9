/*
 * Group info row "my name in this group": opens the nickname dialog.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupDisplayNameClickListener implements View.OnClickListener {
    final GroupInfoPresenter presenter;
    final GroupInfoCallback callBack;

    public GroupDisplayNameClickListener(GroupInfoPresenter presenter, GroupInfoCallback callBack) {
        this.presenter = presenter;
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        // The group info screen is the only callback the adapter is built with.
        if (this.callBack != null) {
            ((GroupInfoActivity) this.callBack).editNickname();
        }
    }
}
