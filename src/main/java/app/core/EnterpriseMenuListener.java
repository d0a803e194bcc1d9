/*
 * Fills the action menu of the enterprise contact detail screen with a single copy entry, added
 * with id 0 and the app_copy label when the menu is created.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class EnterpriseMenuListener implements ActionMenu.ActionMenuListener {
    final EnterpriseContactDetailUI ui;

    public EnterpriseMenuListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        actionMenu.add(0, R.string.app_copy);
    }
}
