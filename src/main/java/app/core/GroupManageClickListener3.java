/*
 * Click handler on the group management screen that sets "need manager agree" to the inverse of
 * its own switch's checked state, guarded by a click flag stored on the activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class GroupManageClickListener3 implements View.OnClickListener {
    final GroupManageActivity activity;

    public GroupManageClickListener3(GroupManageActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        GroupManageActivity activity2 = activity;
        // The flag is cleared before the change is made, so further clicks do nothing until the
        // activity sets the flag again.
        if (GroupManageActivity.isSwitchCanClick(activity2)) {
            GroupManageActivity.setSwitchCanClick(activity2, false);
            GroupManageActivity activity3 = activity;
            activity3.setNeedManagerAgree(!GroupManageActivity.getNeedManagerAgreeItem(activity3).isAccessoryChecked());
        }
    }
}
