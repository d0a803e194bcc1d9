/*
 * A long press on the department row of the contact detail screen opens the copy menu for the
 * department's name.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class DepartmentLongClickListener implements View.OnLongClickListener {
    final EnterpriseContactDetailUI ui;

    public DepartmentLongClickListener(EnterpriseContactDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean onLongClick(View view) {
        EnterpriseContactDetailUI.showContactMenu(ui,
                EnterpriseContactDetailUI.getDepartmentView(ui).getCheckTextView().getText().toString());
        return true;
    }
}
