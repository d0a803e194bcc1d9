/*
 * Routes a long press on a contact detail screen to that screen's contact menu for one captured
 * phone number.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class PhoneLongClickListener implements View.OnLongClickListener {
    final EnterpriseContactDetailUI ui;
    final String phoneNumber;

    public PhoneLongClickListener(EnterpriseContactDetailUI ui, String phoneNumber) {
        this.ui = ui;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean onLongClick(View v) {
        EnterpriseContactDetailUI.showContactMenu(ui, this.phoneNumber);
        // Returning true marks the long press as handled, so no plain click follows it.
        return true;
    }
}
