/*
 * Offers to remove a group member on a long press in SeeRoomMemberUI. A dialog appears only when
 * the UI reports the current user as owner and the pressed member is someone else. It is an HTML
 * confirm dialog naming the member, and GroupMemberDialogListener receives that member for the
 * confirm action.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import app.core.DialogFactory;
import app.core.GroupMember2;
import app.core.GroupMemberDialogListener;

/**
 * 点击单个成员长按监听器
 */
public final class MemberLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SeeRoomMemberUI ui;

    public MemberLongClickListener(SeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GroupMember2 member = (GroupMember2) SeeRoomMemberUI.getAdapter(this.ui).getItem(position);
        // The pressed member's id is checked against the logged-in user, so an owner is never
        // offered removal of themselves.
        if (SeeRoomMemberUI.isOwner(ui) && !member.getUserId().equals(AppMgr.getUserId())) {
            RXAlertDialog dialog = DialogFactory.showHtmlDialog(ui, ui.getString(R.string.app_tip),
                    ui.getString(com.yuntongxun.plugin.im.R.string.str_group_member_remove_tips, member.getDisplayName()),
                    new GroupMemberDialogListener(ui, member), null);
            if (dialog != null) {
                dialog.show();
            }
        }
        // The long press is always consumed, even when no dialog appears, so the list does not go
        // on to run a normal click.
        return true;
    }
}
