/*
 * Receives organisation-chart load results for an SEHierarchyFragment. On success it
 * stores the list in the fragment, gives the same list to the chart adapter and redraws, then
 * tells the attach listener if one is set. Both success and failure stop the pull-to-refresh
 * indicator.
 */
package app.core;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.List;

public final class ListRefreshCallback implements OrgChartLoader.DepartmentLoadListener {
    final SEHierarchyFragment fragment;

    public ListRefreshCallback(SEHierarchyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(int i, List list) {
        SEHierarchyFragment.setListRx(fragment, list);
        SEHierarchyFragment.HierarchyAdapter chartAdapter = SEHierarchyFragment.getChartAdapter(fragment);
        // The adapter is given the very list object passed in, not a copy.
        chartAdapter.list = list;

        SEHierarchyFragment.getChartAdapter(fragment).notifyDataSetChanged();

        if (fragment.getAttachListener() != null) {
            fragment.getAttachListener().reset();
        }

        RefreshLayout refreshLayout = SEHierarchyFragment.getRefreshLayout(fragment);
        refreshLayout.finishRefresh();
    }

    @Override
    public final void onFailure() {
        RefreshLayout refreshLayout = SEHierarchyFragment.getRefreshLayout(fragment);
        refreshLayout.finishRefresh();
    }
}
