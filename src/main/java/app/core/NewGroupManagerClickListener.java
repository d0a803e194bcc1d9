/*
 * Opens NewGroupMangerUI for the current group, passing its id, name and type flag as extras read
 * from GroupManagerActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;
import com.yuntongxun.plugin.im.ui.group.GroupManagerActivity;

public final class NewGroupManagerClickListener implements View.OnClickListener {
    final GroupManagerActivity groupManagerActivity;

    public NewGroupManagerClickListener(GroupManagerActivity activity) {
        groupManagerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(groupManagerActivity, NewGroupMangerUI.class);
        intent.putExtra("extra_group_id", GroupManagerActivity.getGroupId(groupManagerActivity));
        intent.putExtra("extra_group_name", GroupManagerActivity.getGroupName(groupManagerActivity));
        intent.putExtra("extra_group_type", GroupManagerActivity.isGroupMangerType(groupManagerActivity));
        // The result returns to GroupManagerActivity tagged with request code 42, so its result
        // handling must match that code to pick it up.
        groupManagerActivity.startActivityForResult(intent, 42);
    }
}
