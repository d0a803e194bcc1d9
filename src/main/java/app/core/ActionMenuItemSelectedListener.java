/*
 * Fills the menu that a phone-book contact's detail screen opens for calling or texting: one
 * entry per number of the contact, in the order of its number list (ContactMenuListener acts on
 * the entry by that position).
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import java.util.List;

public final class ActionMenuItemSelectedListener implements ActionMenu.ActionMenuListener {
    final EnterpriseContactDetailUI ui;

    public ActionMenuItemSelectedListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void OnCreateActionMenu(ActionMenu menu) {
        MobileUser contact = EnterpriseContactDetailUI.getEcContacts(ui);
        if (contact == null) {
            return;
        }
        List<String> numbers = contact.getPhoneNumbers();
        for (int i = 0; i < numbers.size(); i++) {
            menu.add(i, numbers.get(i));
        }
    }
}
