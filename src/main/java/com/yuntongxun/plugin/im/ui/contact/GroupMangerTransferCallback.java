/*
 * Receives the result of a group transfer started by GroupMangerTransferClickListener and reports
 * it on the group-manager screen, which it reaches through the click listener's field. Both
 * outcomes first dismiss the posting dialog. A failure only shows a toast and leaves the screen
 * open.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.im.R;

import app.core.GroupHelper;

public final class GroupMangerTransferCallback implements GroupHelper.GroupActionListener {

    final GroupMangerTransferClickListener clickListener;

    public GroupMangerTransferCallback(
            GroupMangerTransferClickListener groupMangerTransferClickListener) {
        super();
        clickListener = groupMangerTransferClickListener;
    }

    @Override
    public void onError(ECError error) {
        clickListener.groupMangerUI.dismissDialog();
        Toast.makeText(clickListener.groupMangerUI, clickListener.groupMangerUI.getString(R.string.ytx_str_group_admin_transfer_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        clickListener.groupMangerUI.dismissDialog();
        Toast.makeText(clickListener.groupMangerUI, clickListener.groupMangerUI.getString(R.string.ytx_str_group_admin_transfer_success), Toast.LENGTH_SHORT).show();
        // On success the screen returns RESULT_OK with an empty intent and then finishes, so the
        // screen that launched it learns the transfer succeeded.
        Intent intent = new Intent();
        clickListener.groupMangerUI.setResult(Activity.RESULT_OK, intent);
        clickListener.groupMangerUI.finish();
    }
}
