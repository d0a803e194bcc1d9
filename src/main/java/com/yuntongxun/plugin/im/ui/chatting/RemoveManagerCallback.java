/*
 * Result handler for the manager removal that the delete dialog starts; on success it shows a
 * confirmation toast and closes the delete screen.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.widget.Toast;

import com.yuntongxun.plugin.im.R;

import app.core.GroupCardHelper;
import app.core.ToastUtil2;

public final class RemoveManagerCallback implements GroupCardHelper.GroupOperationListener {

    final GroupMemberDeleteClickListener listener;

    public RemoveManagerCallback(GroupMemberDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        ToastUtil2.showToastRes(R.string.str_remove_manager_success, Toast.LENGTH_SHORT);
        // The screen is closed only after the removal is reported as successful.
        listener.deleteUi.finish();
    }


}
