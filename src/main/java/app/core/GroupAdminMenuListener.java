/*
 * Handles the menu item on the group manager screen. With no members selected it does nothing.
 * Otherwise the screen's manager type decides between two actions: a confirmation dialog for the
 * first selected member, or adding the selected members as managers.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerTransferClickListener;
import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;

/**
 * 群管理员菜单点击监听器
 */
public final class GroupAdminMenuListener implements MenuItem.OnMenuItemClickListener {

    // 新的群管理器的UI类
    final NewGroupMangerUI groupUI;

    public GroupAdminMenuListener(NewGroupMangerUI ui) {
        this.groupUI = ui;
    }

    /**
     * 菜单点击的方法
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // 群组ID
        String groupId = NewGroupMangerUI.EXTRA_GROUP_ID;
        // 如果选择的群成员集合不空
        if(!groupUI.getSelectedIds().isEmpty()) {
            // 获取群管理器的点击类型
            if(NewGroupMangerUI.isGroupMangerType(groupUI)) {
                // Only the first selected id is used in this mode, and its nickname appears in the
                // confirmation text whose positive action is NewGroupMangerTransferClickListener.
                String selectedId = groupUI.getSelectedIds().get(0);
                // 提示对话框内容
                String dialogContent = groupUI.getString(R.string.ytx_str_group_choose_admin_confirm,
                        ImBindHelper.getNickName(AppContextHolder.getContext(), selectedId));
                // 显示确认对话框
                RXAlertDialog rxAlertDialog = DialogFactory.showHtmlDialog(groupUI, groupUI.getString(com.yuntongxun.plugin.common.R.string.app_tip), dialogContent, new NewGroupMangerTransferClickListener(groupUI, selectedId), null);
                // The dialog is shown only if the factory returned one.
                if(rxAlertDialog != null) {
                    rxAlertDialog.show();
                }
            } else {
                // 添加一个管理者
                groupUI.addManagers();
            }
        }

        // Always returns true, so the click counts as handled even when nothing was selected.
        return true;
    }
}
