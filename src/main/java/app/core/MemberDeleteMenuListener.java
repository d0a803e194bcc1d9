/*
 * Handles the group-member-delete menu item by building an HTML confirmation dialog with a tip
 * title and a delete warning message. Its confirm action is a GroupMemberDeleteClickListener bound
 * to the same screen.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteClickListener;
import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteUI;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

public final class MemberDeleteMenuListener implements MenuItem.OnMenuItemClickListener {
    final GroupMemberDeleteUI this$0;

    public MemberDeleteMenuListener(GroupMemberDeleteUI groupMemberDeleteUI) {
        this.this$0 = groupMemberDeleteUI;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GroupMemberDeleteUI groupMemberDeleteUI = this.this$0;
        GroupMemberDeleteUI groupMemberDeleteUI2 = this.this$0;
        int menuItemId = GroupMemberDeleteUI.DEFAULT_MENU_ITEM_ID;
        // Both strings are looked up through the screen, which also serves as the dialog's
        // context.
        RXAlertDialog showHtmlDialog = DialogFactory.showHtmlDialog(groupMemberDeleteUI, groupMemberDeleteUI.getString(R.string.app_tip), groupMemberDeleteUI2.getString(com.yuntongxun.plugin.im.R.string.str_group_member_delete_tips), new GroupMemberDeleteClickListener(this.this$0), null);
        // The factory may return null, in which case nothing is shown. Either way the click is
        // reported as handled, so the menu does no further processing of it.
        if (showHtmlDialog != null) {
            showHtmlDialog.show();
            return true;
        }
        return true;
    }
}
