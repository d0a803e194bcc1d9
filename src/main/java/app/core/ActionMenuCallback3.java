package app.core;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

/**
 * Fills the action menu with the contact's menu item strings, using each item's list index as its
 * id.
 */
public final class ActionMenuCallback3 implements ActionMenu.ActionMenuListener {
    final EnterpriseContactDetailUI detailUI;

    public ActionMenuCallback3(EnterpriseContactDetailUI detailUI) {
        this.detailUI = detailUI;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu menu) {
        // The item list is fetched again on every pass. An empty list adds nothing, and every
        // element must be a String.
        for (int i = 0; i < EnterpriseContactDetailUI.getEcContacts(this.detailUI).getMenuItems().size(); i++)
            menu.add(i, EnterpriseContactDetailUI.getEcContacts(this.detailUI).getMenuItems().get(i));
    }
}
