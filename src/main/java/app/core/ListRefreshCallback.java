/*
 * Receives organisation-chart load results for an EnterpriseHierarchyFragment. On success it
 * stores the list in the fragment, gives the same list to the chart adapter and redraws, then
 * tells the attach listener if one is set. Both success and failure stop the pull-to-refresh
 * indicator.
 */
package app.core;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ListRefreshCallback implements OrgChartLoader.DepartmentLoadListener {
    final EnterpriseHierarchyFragment fragment;

    public ListRefreshCallback(EnterpriseHierarchyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(int i, List list) {
        EnterpriseHierarchyFragment.setListRx(fragment, list);
        ChartListAdapter chartAdapter = EnterpriseHierarchyFragment.getChartAdapter(fragment);
        // The adapter is given the very list object passed in, not a copy.
        chartAdapter.list = list;

        ChartListAdapter chartAdapter1 = EnterpriseHierarchyFragment.getChartAdapter(fragment);
        chartAdapter1.notifyDataSetChanged();

        if (EnterpriseHierarchyFragment.getAttachListener(fragment) != null) {
            EnterpriseHierarchyFragment.getAttachListener(fragment).onListLoaded();
        }

        RefreshLayout refreshLayout = EnterpriseHierarchyFragment.getRefreshLayout(fragment);
        refreshLayout.stopRefresh();
    }

    @Override
    public final void onFailure() {
        RefreshLayout refreshLayout = EnterpriseHierarchyFragment.getRefreshLayout(fragment);
        refreshLayout.stopRefresh();
    }
}
