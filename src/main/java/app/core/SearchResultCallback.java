/*
 * Receives one page of the paged organisation search that SEHierarchyFragment.loadSearchResults
 * started. On failure it closes the progress dialog and ends the load-more spinner. On a result it
 * records the page size, switches the fragment to its search list, replaces the rows (first page)
 * or appends them (later pages), shows the no-result text when nothing matched, and updates the
 * load-more state with whether more pages exist.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class SearchResultCallback implements OrgChartLoader.PagedSearchListener {
    final SEHierarchyFragment fragment;
    final String keywords;

    public SearchResultCallback(SEHierarchyFragment fragment, String keywords) {
        this.fragment = fragment;
        this.keywords = keywords;
    }

    @Override
    public final void onFailure() {
        fragment.dismissDialog();
        fragment.updateRefreshState(true);
    }

    @Override
    public final void onResult(boolean hasMore, String keywords, ArrayList rows) {
        fragment.dismissDialog();
        ArrayList list = rows == null ? new ArrayList() : rows;
        SEHierarchyFragment.setNewDataSize(fragment, list.size());
        SEHierarchyFragment.enterSearchStatus(fragment);
        EmployeeAdapter adapter = SEHierarchyFragment.getSearchAdapter(fragment);
        if (adapter != null) {
            if (SEHierarchyFragment.getPage(fragment) == 0) {
                adapter.setData(keywords, list);
            } else {
                adapter.addData(list);
            }
            adapter.notifyDataSetChanged();
            // The empty view holds the no-result text that hideLoading set.
            SEHierarchyFragment.getEmptyView(fragment).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
        fragment.updateRefreshState(hasMore);
    }
}
