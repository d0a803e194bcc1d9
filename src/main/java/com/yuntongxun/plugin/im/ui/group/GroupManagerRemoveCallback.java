/*
 * Receives the result of removing a group manager and reports it with a short toast on the
 * listener's activity.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.im.R;

import app.core.GroupCardHelper;
import app.core.GroupHelper;

public final class GroupManagerRemoveCallback implements GroupHelper.GroupActionListener {
    final GroupManagerRemoveListener removeListener;

    public GroupManagerRemoveCallback(GroupManagerRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public final void onError(ECError error) {
        Toast.makeText(this.removeListener.activity, R.string.str_remove_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
        Toast.makeText(this.removeListener.activity, R.string.str_remove_manager_success, Toast.LENGTH_SHORT).show();
        // After success, a group-changed notice is sent for the same group id that the removal
        // used.
        GroupCardHelper.notifyGroupChanged(GroupManagerActivity.getGroupId(this.removeListener.activity));
    }
}
