/*
 * On a long press, shows the contact menu for the employee's phone number unless the displayed
 * number is the fully masked placeholder.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class EnterpriseLongClickListener implements View.OnLongClickListener {

    final EnterpriseContactDetailUI ui;

    public EnterpriseLongClickListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A masked number offers no menu.
        if (!"******".equals(EnterpriseContactDetailUI.getTelStr(this.ui))) {
            EnterpriseContactDetailUI.showContactMenu(ui, EnterpriseContactDetailUI.getEmployee(ui).getTel());
        }
        // The press is consumed either way, so no other long-click handling follows, even for a
        // masked number.
        return true;
    }
}
