/*
 * Handles a tap on a GroupManageActivity switch by passing the invite item's checked state on to
 * setPushQuitGroupMsg, gated by the activity's click flag.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class GroupManageClickListener4 implements View.OnClickListener {
    final GroupManageActivity activity;

    public GroupManageClickListener4(GroupManageActivity groupManageActivity) {
        this.activity = groupManageActivity;
    }

    @Override
    public void onClick(View v) {
        if (GroupManageActivity.isSwitchCanClick(this.activity)) {
            // The flag is cleared first, so more taps do nothing while it stays false.
            GroupManageActivity.setSwitchCanClick(this.activity, false);
            this.activity.setPushQuitGroupMsg(GroupManageActivity.getInviteItem(this.activity).isAccessoryChecked());
        }
    }
}
