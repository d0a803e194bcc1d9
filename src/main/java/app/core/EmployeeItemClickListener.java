/*
 * Opens the profile of the tapped employee from the fragment's list, and swallows long presses
 * without acting on them.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public final class EmployeeItemClickListener implements ItemClickListener6 {

    final EmployeeListFragment fragment;

    public EmployeeItemClickListener(EmployeeListFragment employeeListFragment) {
        fragment = employeeListFragment;
    }

    @Override
    public final void onItemClick(int i) {
        // The position is used directly as an index into the fragment's list, and a null entry at
        // that position is skipped.
        RXEmployee item = (RXEmployee) EmployeeListFragment.getEmployees(fragment).get(i);
        if (item == null) {
            return;
        }
        EnterpriseManager.openEmployeeProfile(fragment.getContext(), item);
    }

    @Override
    public final boolean onItemLongClick(int i) {
        // Returning true reports the long press as handled.
        return true;
    }
}
