/*
 * Handles the action menu on an enterprise contact's detail screen. It sends the chosen phone
 * number either to the registered phone callback or to the SMS callback.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class ContactMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
    final EnterpriseContactDetailUI detailUi;

    final boolean isCall;

    public ContactMenuListener(EnterpriseContactDetailUI detailUi, boolean isCall) {
        this.detailUi = detailUi;
        this.isCall = isCall;
    }

    /**
     * The position picks an entry from the contact's phone-number list, so menu items must be in
     * the same order as that list. Nothing happens when no callback is registered.
     */
    @Override
    public final void OnActionMenuSelected(MenuItem menuItem, int position) {
        if (EnterpriseManager.getCallback() != null) {
            if (isCall) {
                // The phone callback also receives the employee flag, the contact's display name
                // and the employee account. The SMS callback receives only the activity and the
                // number.
                EnterpriseManager.getCallback().onPhoneClick(detailUi.getActivity(), EnterpriseContactDetailUI.isEmployee(detailUi), EnterpriseContactDetailUI.getEcContacts(detailUi).getPhoneNumbers().get(position), EnterpriseContactDetailUI.getEcContacts(detailUi).getDisplayName(), EnterpriseContactDetailUI.getEmployee(detailUi).getAccount());
            } else {
                EnterpriseManager.getCallback().onSmsClick(detailUi.getActivity(), EnterpriseContactDetailUI.getEcContacts(detailUi).getPhoneNumbers().get(position));
            }
        }
    }
}
