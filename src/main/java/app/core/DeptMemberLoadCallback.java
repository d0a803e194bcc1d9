/*
 * Receives one page of a department's members and appends it both to the chart adapter's list and
 * to the list from getListRx. It then redraws the list, tells the attach listener if one is set,
 * ends the refresh layout's load-more state and passes canLoadMore to finishLoadingEmployees.
 */
package app.core;

import java.util.List;

public final class DeptMemberLoadCallback implements OrgChartLoader.DataLoadCallback {

    final EnterpriseHierarchyFragment2 fragment;
    final Integer deptId;

    public DeptMemberLoadCallback(EnterpriseHierarchyFragment2 fragment, Integer deptId) {
        this.fragment = fragment;
        this.deptId = deptId;
    }

    @Override
    public final void onMembersLoaded(List<ContactRow> members, boolean canLoadMore) {
        Logger3.logVerboseTagged("OrgChartPerf", "[getUserInfo] 员工onSuccess(主线程) deptId=" + deptId
                + " size=" + (members == null ? -1 : members.size())
                + " canLoadMore=" + canLoadMore);
        // A null or empty page adds nothing, but the redraw and load-more completion below still
        // run, so the loading state is always cleared.
        if (members != null && members.size() > 0) {
            EnterpriseHierarchyFragment2.getChartAdapter(fragment).list.addAll(members);
            EnterpriseHierarchyFragment2.getListRx(fragment).addAll(members);
        }
        EnterpriseHierarchyFragment2.getChartAdapter(fragment).notifyDataSetChanged();
        Logger3.logVerboseTagged("OrgChartPerf", "[getUserInfo] 员工列表已notify上屏 deptId=" + deptId);
        if (EnterpriseHierarchyFragment2.getAttachListener(fragment) != null) {
            EnterpriseHierarchyFragment2.getAttachListener(fragment).reset();
        }
        EnterpriseHierarchyFragment2.getRefreshLayout(fragment).finishLoadMore();
        fragment.finishLoadingEmployees(canLoadMore);
    }
}
