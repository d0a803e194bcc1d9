/*
 * Dialog button listener bound to a GroupManagerActivity; its click handler body is empty, so a
 * press runs no code in this class.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.ui.group.GroupManagerActivity;

public final class DeleteMembersCallback implements DialogInterface.OnClickListener {

    final GroupManagerActivity activity;

    public DeleteMembersCallback(GroupManagerActivity groupManagerActivity) {
        this.activity = groupManagerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
