/*
 * Click handler that opens GroupManagerActivity for the current group, passing its id, its name
 * and a false group-type flag.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.group.GroupManageActivity;
import com.yuntongxun.plugin.im.ui.group.GroupManagerActivity;

public final class GroupManageClickListener2 implements View.OnClickListener {
    final GroupManageActivity activity;
    public GroupManageClickListener2(GroupManageActivity GroupManageActivity) {
        activity = GroupManageActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupManagerActivity.class);
        intent.putExtra("extra_group_id", GroupManageActivity.getGroup(activity).getGroupId());
        intent.putExtra("extra_group_name", GroupManageActivity.getGroup(activity).getName());
        intent.putExtra("extra_group_type", false);
        // Request code 42 identifies this launch when the result returns to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 42);
    }
}
