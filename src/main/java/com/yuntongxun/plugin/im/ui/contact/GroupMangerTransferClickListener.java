/*
 * Dialog click handler that starts handing the group to the chosen account: it shows the screen's
 * posting dialog, then asks GroupHelper to transfer the screen's group.
 * GroupMangerTransferCallback then closes the dialog and reports the outcome.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.R;

import app.core.GroupHelper;

public final class GroupMangerTransferClickListener implements DialogInterface.OnClickListener {

    final GroupMangerUI groupMangerUI;
    final String account;

    public GroupMangerTransferClickListener(GroupMangerUI groupMangerUI, String account) {
        super();
        this.groupMangerUI = groupMangerUI;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        groupMangerUI.showPostingDialog(groupMangerUI.getResources().getString(R.string.im_changing_now
        ), true);
        GroupHelper.transferGroup(GroupMangerUI.getGroupId(groupMangerUI), account, new GroupMangerTransferCallback(this));
    }
}
