/*
 * Receives one page of a paged organisation search and applies it to the fragment that started it.
 * On failure it closes the progress dialog and ends loading. On a result it records the page size
 * and whether more pages exist, then appends the rows or, for the first page of a keyword search,
 * replaces them. It finishes by restoring the scroll position and notifying the attach listener.
 */
package app.core;

import java.util.ArrayList;

public final class ListLoadCallback implements OrgChartLoader.PagedSearchListener {
    final EnterpriseHierarchyFragment2 fragment;
    final String keywords;

    public ListLoadCallback(EnterpriseHierarchyFragment2 EnterpriseHierarchyFragment2, String obj) {
        this.fragment = EnterpriseHierarchyFragment2;
        this.keywords = obj;
    }

    public static int getFirstVisiblePosition2(ListLoadCallback ListLoadCallback) {
        return ListLoadCallback.firstVisiblePosition;
    }

    /**
     * Captured before the adapter changes and read through getFirstVisiblePosition2; the posted
     * RestoreScrollRunnable is given this callback.
     */
    private int firstVisiblePosition;

    @Override
    public final void onFailure() {
        this.fragment.dismissDialog();
        this.fragment.finishLoadingDepartments(true);
    }

    @Override
    public final void onResult(boolean z, String str, ArrayList arrayList) {
        EnterpriseHierarchyFragment2.setNewDataSize(this.fragment, arrayList.size());
        EnterpriseHierarchyFragment2.setCanLoadMore(this.fragment, z);
        this.firstVisiblePosition = EnterpriseHierarchyFragment2.getListView(this.fragment).getFirstVisiblePosition();
        this.fragment.dismissDialog();
        EnterpriseHierarchyFragment2.setSearchStatus(this.fragment);
        if (EnterpriseHierarchyFragment2.getSearchAdapter(this.fragment) != null) {
            // count is taken before new rows are added, so it marks where the appended page
            // begins.
            int count = EnterpriseHierarchyFragment2.getSearchAdapter(this.fragment).getCount();
            // A null keyword means plain browsing, whose pages are always appended.
            if (this.keywords == null) {
                EnterpriseHierarchyFragment2.getSearchAdapter(this.fragment).addData(arrayList);
            } else if (this.fragment.page == 0) {
                EnterpriseHierarchyFragment2.getSearchAdapter(this.fragment).setData(str, arrayList);
                EnterpriseHierarchyFragment2.getRefreshLayout(this.fragment).finishRefresh();
            } else {
                EnterpriseHierarchyFragment2.getSearchAdapter(this.fragment).addData(arrayList);
                this.fragment.finishLoadingDepartments(z);
            }
            EnterpriseHierarchyFragment2.getSearchAdapter(this.fragment).notifyDataSetChanged();
            if (this.keywords == null) {
                // Keeps the old end in view: with count 20 and 8 visible items the selection is 20
                // - 6 = 14.
                EnterpriseHierarchyFragment2.getListView(this.fragment).setSelection(count - (EnterpriseHierarchyFragment2.getVisibleItemCount(this.fragment) - 2));
            } else {
                EnterpriseHierarchyFragment2.getListView(this.fragment).post(new RestoreScrollRunnable(this));
            }
        }
        // The attach listener is told even when there is no search adapter.
        if (EnterpriseHierarchyFragment2.getAttachListener(this.fragment) != null) {
            EnterpriseHierarchyFragment2.getAttachListener(this.fragment).reset();
        }
    }
}
