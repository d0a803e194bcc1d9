/*
 * Menu handler that confirms the chosen managers. In the group-manager mode it shows an HTML alert
 * asking whether to make the first selected member admin, and hands the transfer to
 * GroupMangerTransferClickListener. Otherwise it submits the selected managers directly.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.contact.GroupMangerTransferClickListener;
import com.yuntongxun.plugin.im.ui.contact.GroupMangerUI;

public final class AdminChooseMenuListener implements MenuItem.OnMenuItemClickListener {
    final GroupMangerUI ui;

    public AdminChooseMenuListener(GroupMangerUI ui) {
        this.ui = ui;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // With nothing selected the click is consumed and nothing happens.
        if (!ui.getSelectedIds().isEmpty()) {
            if (GroupMangerUI.isGroupManagerType(this.ui)) {
                // Only the first selected id is used in this branch.
                String memberId = ui.getSelectedIds().get(0);
                String msg = ui.getString(R.string.ytx_str_group_choose_admin_confirm, ImBindHelper.getNickName(AppContextHolder.getContext(), memberId));
                RXAlertDialog dialog = DialogHelper.showHtmlDialog(ui,
                        ui.getString(com.yuntongxun.plugin.common.R.string.app_tip), msg,
                        new GroupMangerTransferClickListener(this.ui, memberId),
                        null);
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                ui.submitManagers();
            }
        }
        // Returning true marks the menu click as handled in every case.
        return true;
    }
}
