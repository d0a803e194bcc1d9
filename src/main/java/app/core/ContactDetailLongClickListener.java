/*
 * Handles a long press on the contact detail screen by opening its contact menu with the current
 * text of the leader view's check text view.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class ContactDetailLongClickListener implements View.OnLongClickListener {
    final EnterpriseContactDetailUI ui;

    public ContactDetailLongClickListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public final boolean onLongClick(View view) {
        EnterpriseContactDetailUI.showContactMenu(this.ui, EnterpriseContactDetailUI.getLeaderView(this.ui).getCheckTextView().getText().toString());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
