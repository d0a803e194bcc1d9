/*
 * Reports the outcome of a group transfer started from NewGroupMangerUI, reaching the screen
 * through the click listener that created this callback. Both paths dismiss the posting dialog
 * first so it never outlives the request.
 */
package com.yuntongxun.plugin.im.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.im.R;

import app.core.GroupHelper;

public final class NewGroupMangerTransferCallback implements GroupHelper.GroupActionListener {

    final NewGroupMangerTransferClickListener clickListener;

    public NewGroupMangerTransferCallback(
            NewGroupMangerTransferClickListener newGroupMangerTransferClickListener) {
        super();
        clickListener = newGroupMangerTransferClickListener;
    }

    @Override
    public void onError(ECError error) {
        clickListener.newGroupMangerUI.dismissDialog();
        // A failure only shows a toast; the screen stays open and its result is left unset.
        Toast.makeText(clickListener.newGroupMangerUI, clickListener.newGroupMangerUI.getString(R.string.ytx_str_group_admin_transfer_fail), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onComplete() {
        clickListener.newGroupMangerUI.dismissDialog();
        Toast.makeText(clickListener.newGroupMangerUI, clickListener.newGroupMangerUI.getString(R.string.ytx_str_group_admin_transfer_success), Toast.LENGTH_SHORT).show();
        // Success sets RESULT_OK with an empty intent before finishing, so the launching screen
        // can tell a completed transfer from a back press, which leaves the default
        // RESULT_CANCELED.
        Intent intent = new Intent();
        clickListener.newGroupMangerUI.setResult(Activity.RESULT_OK, intent);
        clickListener.newGroupMangerUI.finish();
    }
}
