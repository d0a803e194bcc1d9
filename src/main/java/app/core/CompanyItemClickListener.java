/*
 * A company row of the outside-contacts list: opens that company, so the list shows its members.
 */
package app.core;

import android.view.View;

public final class CompanyItemClickListener implements View.OnClickListener {
    final EnterpriseOutsideFragment.EmployeeAdapter adapter;
    final OrgChart.Department company;

    public CompanyItemClickListener(EnterpriseOutsideFragment.EmployeeAdapter adapter, OrgChart.Department company) {
        this.adapter = adapter;
        this.company = company;
    }

    @Override
    public void onClick(View view) {
        EnterpriseOutsideFragment.setCurrentCompany(adapter.fragment, company);
        adapter.fragment.refreshList();
    }
}
