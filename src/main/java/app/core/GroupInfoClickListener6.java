/*
 * Click handler that opens the group's member view only when NotifyUtils.isAllowed passes for the
 * activity's group id; otherwise the click does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

public final class GroupInfoClickListener6 implements View.OnClickListener {
    final GroupInfoActivity activity;
    public GroupInfoClickListener6(GroupInfoActivity GroupInfoActivity) {
        activity = GroupInfoActivity;
    }

    @Override
    public void onClick(View v) {
        if (!NotifyUtils.isAllowed(GroupInfoActivity.getGroupId(activity))) {
            return;
        }
        activity.openRoomMembers();
    }
}
