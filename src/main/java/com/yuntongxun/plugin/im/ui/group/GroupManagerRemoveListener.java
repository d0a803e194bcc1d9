/*
 * Dialog button handler that asks the group helper to remove the given account as a manager of the
 * activity's current group. The result goes to a GroupManagerRemoveCallback built from this
 * listener, which reaches the activity through it.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.content.DialogInterface;

import app.core.GroupHelper;

public final class GroupManagerRemoveListener implements DialogInterface.OnClickListener {
    final GroupManagerActivity activity;
    final String account;

    public GroupManagerRemoveListener(GroupManagerActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GroupHelper.removeManager(GroupManagerActivity.getGroupId(this.activity),
                this.account, new GroupManagerRemoveCallback(this));
    }
}
