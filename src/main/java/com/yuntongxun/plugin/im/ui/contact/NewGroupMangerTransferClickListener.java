/*
 * Dialog click handler on the newer group-manager screen that shows the posting dialog and then
 * asks GroupHelper to transfer the screen's group to the stored account, leaving
 * NewGroupMangerTransferCallback to close the dialog and report the result.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.R;

import app.core.GroupHelper;

public final class NewGroupMangerTransferClickListener implements DialogInterface.OnClickListener {

    final NewGroupMangerUI newGroupMangerUI;
    final String account;

    public NewGroupMangerTransferClickListener(NewGroupMangerUI newGroupMangerUI, String account) {
        super();
        this.newGroupMangerUI = newGroupMangerUI;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        newGroupMangerUI.showPostingDialog(newGroupMangerUI.getString(R.string.im_changing_now), true);
        GroupHelper.transferGroup(NewGroupMangerUI.getGroupId(newGroupMangerUI), account, new NewGroupMangerTransferCallback(this));

    }
}
