/*
 * Confirms or cancels a department pick in the enterprise selection screen. On confirm, the
 * department is toggled in the multi-select cache and in the screen's set of selected department
 * ids. The cache entry stands in as a placeholder employee. The screen is then told to refresh its
 * state and views. Both paths close the dialog first.
 */
package app.core;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.EnterpriseSelectUI;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;

public final class DepartmentSelectionCallback implements SelectionCallback {
    final EnterpriseSelectUI ui;
    final RXDepartment department;

    public DepartmentSelectionCallback(EnterpriseSelectUI ui, RXDepartment department) {
        this.ui = ui;
        this.department = department;
    }

    @Override
    public final void onAllowed() {
        ui.dismissDialog();

        // The department id as a string keys both the selected-id set and the multi-select cache,
        // so the two stay in step.
        String depId = department.getDid().toString();
        // If not already selected, add it
        if (!EnterpriseSelectUI.getAlreadySelectsDep(ui).contains(depId)) {
            Logger6.logDebug("dealWithDepartClick depid:" + depId);
            // A department is stored as an RXEmployee built from its name and short name, tagged
            // with remark "99" so it can be told apart from real employees.
            RXEmployee employee = new RXEmployee();
            employee.setUnm(department.getDnm());
            employee.setUp(department.getDshortName());
            employee.setRemark("99");

            OrgChartCache.addMultiSelectEmployee(depId, employee);
            EnterpriseSelectUI.getAlreadySelectsDep(ui).add(depId);
        } else {
            // Already selected, remove it (deselect)
            OrgChartCache.removeMultiSelectEmployee(depId);
            EnterpriseSelectUI.getAlreadySelectsDep(ui).remove(depId);
            // Only the deselect path notifies the screen; adding a department relies on the
            // refresh calls below alone.
            ui.onDepartmentDeselected();
        }
        // Runs after either branch, so the selection state is refreshed before the views are
        // redrawn.
        ui.refreshSelectionState();
        ui.updateSelectionViews();
    }

    @Override
    public final void onRejected(int result) {
        ui.dismissDialog();
        // Only -1 shows the upper-limit toast; any other result just closes the dialog.
        if (result == -1) {
            ToastUtil2.showToastRes(R.string.comm_reach_upper_limit_person, 0);
        }
    }
}
