/*
 * Puts SeeMoreConfMemberUI into edit mode when the action sheet item is picked, whatever its
 * position.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;

public final class MemberEditMenuListener implements ActionSheetDialog.OnItemClickListener {
    final SeeMoreConfMemberUI this$0;

    public MemberEditMenuListener(SeeMoreConfMemberUI this$0) {
        this.this$0 = this$0;
    }

    @Override // com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog.OnItemClickListener
    public final void onItemClick(int position) {
        // The current menu is cleared before a single delete item is placed in slot 0.
        // DeleteMembersMenuListener later restores the overflow item.
        this.this$0.removeAllMenuItem();
        SeeMoreConfMemberUI.getAdapter(this.this$0).setDeleteMode(true);
        SeeMoreConfMemberUI.getAdapter(this.this$0).notifyDataSetChanged();
        this.this$0.setActionMenuItem(0, this.this$0.getString(R.string.app_delete), new DeleteMembersMenuListener(this));
    }
}
