/*
 * Applies the result of a department reload to an org-chart fragment, or ends its refresh when the
 * load fails. On success the department list replaces the contents of both the fragment's backing
 * list and its chart adapter, the list is redrawn, and load-more is reset. At stack level 0 the
 * refresh ends here and the attach listener is told the root departments are loaded. At any other
 * level the fragment goes on to request user info for that level instead. Every callback runs
 * through the fragment's static accessors, so it works on the fragment's own shared list, adapter
 * and refresh layout.
 */
package app.core;

import java.util.List;

public final class TeamDeptRefreshCallback implements OrgChartLoader.DepartmentLoadListener {
    final EnterpriseHierarchyFragment2 fragment;

    public TeamDeptRefreshCallback(EnterpriseHierarchyFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed load only ends the pull-to-refresh animation. The lists keep whatever they showed
     * before.
     */
    @Override
    public final void onFailure() {
        Logger6.logVerboseTagged("OrgChartPerf", "[refreshData] 部门onFailure deptId=" + EnterpriseHierarchyFragment2.getStackLevel(this.fragment));
        EnterpriseHierarchyFragment2.getRefreshLayout(this.fragment).finishRefresh();
    }

    /**
     * Both lists are cleared before addAll, so repeated loads replace the items rather than append
     * to them. The log prints a null list as size -1, but addAll is still called with it.
     */
    @Override
    public final void onLoaded(int i, List departments) {
        Logger6.logVerboseTagged("OrgChartPerf", "[refreshData] 部门onSuccess(主线程) deptId=" + EnterpriseHierarchyFragment2.getStackLevel(this.fragment) + " size=" + (departments == null ? -1 : departments.size()) + " count=" + i);
        EnterpriseHierarchyFragment2.getListRx(this.fragment).clear();
        EnterpriseHierarchyFragment2.getListRx(this.fragment).addAll(departments);
        EnterpriseHierarchyFragment2.getChartAdapter(this.fragment).list.clear();
        EnterpriseHierarchyFragment2.getChartAdapter(this.fragment).list.addAll(departments);
        EnterpriseHierarchyFragment2.getChartAdapter(this.fragment).notifyDataSetChanged();
        Logger6.logVerboseTagged("OrgChartPerf", "[refreshData] 部门列表已notify上屏 deptId=" + EnterpriseHierarchyFragment2.getStackLevel(this.fragment));
        // Load-more is enabled here first and disabled again in the level-0 branch, so only
        // non-root levels keep paging.
        EnterpriseHierarchyFragment2.getRefreshLayout(this.fragment).setEnableLoadMore(true);
        EnterpriseHierarchyFragment2.getRefreshLayout(this.fragment).finishLoadMore();
        EnterpriseHierarchyFragment2.resetPageOfGetUserInfo(this.fragment);
        if (EnterpriseHierarchyFragment2.getStackLevel(this.fragment) == 0) {
            EnterpriseHierarchyFragment2.getRefreshLayout(this.fragment).setEnableLoadMore(false);
            if (EnterpriseHierarchyFragment2.getAttachListener(this.fragment) != null) {
                EnterpriseHierarchyFragment2.getAttachListener(this.fragment).reset();
            }
            EnterpriseHierarchyFragment2.getRefreshLayout(this.fragment).finishRefresh();
        } else {
            EnterpriseHierarchyFragment2 enterpriseHierarchyFragment2 = this.fragment;
            EnterpriseHierarchyFragment2.requestUserInfo(enterpriseHierarchyFragment2, EnterpriseHierarchyFragment2.getStackLevel(enterpriseHierarchyFragment2));
        }
        // This runs on both branches, after the list is on screen, with the count i passed to
        // onLoaded.
        EnterpriseHierarchyFragment2.updateUserCount(this.fragment, i);
    }
}
