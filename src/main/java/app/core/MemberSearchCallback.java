/*
 * Receives one page of EnterpriseHierarchyFragment2's keyword search. Both outcomes close the
 * loading dialog. A result switches the fragment into search mode, replaces the search list on the
 * first page and appends to it on later pages, shows the empty view when nothing matched, and ends
 * the refresh or load-more with the more-pages flag. A failure just ends the refresh or load-more.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class MemberSearchCallback implements OrgChartLoader.PagedSearchListener {
    final EnterpriseHierarchyFragment2 fragment;
    final String keywords;

    public MemberSearchCallback(EnterpriseHierarchyFragment2 fragment, String keywords) {
        this.fragment = fragment;
        this.keywords = keywords;
    }

    @Override
    public final void onFailure() {
        fragment.dismissDialog();
        fragment.finishLoadingDepartments(true);
    }

    @Override
    public final void onResult(boolean hasMore, String keywords, ArrayList rows) {
        fragment.dismissDialog();
        ArrayList list = rows == null ? new ArrayList() : rows;
        EnterpriseHierarchyFragment2.setNewDataSize(fragment, list.size());
        EnterpriseHierarchyFragment2.setSearchStatus(fragment);
        EmployeeAdapter adapter = EnterpriseHierarchyFragment2.getSearchAdapter(fragment);
        if (adapter != null) {
            if (fragment.page == 0) {
                adapter.setData(keywords, list);
            } else {
                adapter.addData(list);
            }
            adapter.notifyDataSetChanged();
            EnterpriseHierarchyFragment2.getEmptyView(fragment).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        fragment.finishLoadingDepartments(hasMore);
    }
}
