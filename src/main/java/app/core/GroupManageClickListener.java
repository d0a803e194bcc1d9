/*
 * On a click, sets invite-enabled to the inverse of the invite item's checked state, but
 * only while the switch is marked clickable.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class GroupManageClickListener implements View.OnClickListener{
    final GroupManageActivity activity;

    public GroupManageClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        if(GroupManageActivity.isSwitchCanClick(activity)) {
            // The flag is cleared before the call, so further clicks do nothing until it is set
            // true again.
            GroupManageActivity.setSwitchCanClick(activity, false);
            activity.setInviteEnabled(!GroupManageActivity.getInviteItem(activity).isAccessoryChecked());
        }
    }
}
