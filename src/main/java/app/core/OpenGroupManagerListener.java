/*
 * Handles a click in the group-management screen by opening NewGroupMangerUI for the current
 * group. It passes the group's ID and name, plus a true "extra_group_type" flag, taken from
 * GroupManageActivity.getGroup(activity).
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;
import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;

public final class OpenGroupManagerListener implements View.OnClickListener {
    final GroupManageActivity activity;

    public OpenGroupManagerListener(GroupManageActivity managerActivity) {
        activity = managerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, NewGroupMangerUI.class);
        intent.putExtra("extra_group_id", GroupManageActivity.getGroup(activity).getGroupId());
        intent.putExtra("extra_group_name", GroupManageActivity.getGroup(activity).getName());
        intent.putExtra("extra_group_type", true);
        // Uses request code 42, so the activity's result handling must check for 42 to see this
        // screen's result.
        activity.startActivityForResult(intent, 42);
    }
}
