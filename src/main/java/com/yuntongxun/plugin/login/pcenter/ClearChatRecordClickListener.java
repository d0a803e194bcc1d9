/*
 * Confirm handler for the clear-chat dialog. It shows a progress dialog, logs the current thread,
 * and hands the clearing to the registered user listener. The ClearChatRecordCallback it passes in
 * ends the progress dialog when clearing is over.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.DialogInterface;

import com.yuntongxun.plugin.login.R;

import app.core.InviteUserManager;
import app.core.Logger6;

public final class ClearChatRecordClickListener implements DialogInterface.OnClickListener {
    final SettingCommonActivity owner;

    public ClearChatRecordClickListener(SettingCommonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.showPostingDialog(R.string.clear_chat);
        Logger6.logVerboseTagged(SettingCommonActivity.getTag(),
                "[showClearChatRecordDialog][onClick] " + Thread.currentThread().getName());
        // Clearing runs only when a user listener is registered.
        if (null != InviteUserManager.getUserListener()) {
            InviteUserManager.getUserListener().onClearChatRecord(
                    new ClearChatRecordCallback(this));
        }
    }
}
