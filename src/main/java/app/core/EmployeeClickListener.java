/*
 * Opens the employee profile when a contact row is clicked, unless the row has no employee or the
 * account starts with "g", "G" or "~ytxfa".
 */
package app.core;

import android.view.View;

public final class EmployeeClickListener implements View.OnClickListener {
    final ContactSelectItem.ContactViewBinder binder;

    public EmployeeClickListener(ContactSelectItem.ContactViewBinder contactViewBinder) {
        this.binder = contactViewBinder;
    }

    @Override
    public void onClick(View v) {
        if (this.binder.item.employee != null && !this.binder.item.employee.getAccount().startsWith("g") && !this.binder.item.employee.getAccount().startsWith("G") && !this.binder.item.employee.getAccount().startsWith("~ytxfa")) {
            EnterpriseManager.openEmployeeProfile(v.getContext(), this.binder.item.employee);
        }
    }
}
