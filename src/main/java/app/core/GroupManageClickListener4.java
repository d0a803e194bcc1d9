/*
 * Handles a tap on the push-quit-message switch by passing the inverse of its checked state to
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
            this.activity.setPushQuitGroupMsg(!GroupManageActivity.getPushQuitGroupMsgItem(this.activity).isAccessoryChecked());
        }
    }
}
