/*
 * Handles check changes on a department row's checkbox. Only changes caused by a user press count,
 * so calls to setChecked from code are ignored. On a press, it adds the department through the
 * controller, but only when the controller is present and its own isChecked() is true. The
 * isChecked argument is not used in that decision.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;

public final class DepartmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CompanyRowView.DepartmentViewHolder viewHolder;
    final EmployeeListController callback;
    final RXDepartment department;

    public DepartmentCheckListener(CompanyRowView.DepartmentViewHolder viewHolder, EmployeeListController callback, RXDepartment department) {
        this.viewHolder = viewHolder;
        this.callback = callback;
        this.department = department;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            EmployeeListController employeeListController = this.callback;
            if (employeeListController != null && employeeListController.isChecked()) {
                this.callback.addDepartment(this.department);
            }
        }
    }
}
