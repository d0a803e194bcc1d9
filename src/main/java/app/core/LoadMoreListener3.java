/*
 * Load-more handler of SEHierarchyFragment's pull layout. While a search is shown it asks for the
 * next page of the same keyword (SearchResultCallback appends it); in chart mode there is nothing
 * more to load, so the spinner is finished at once.
 */
package app.core;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener3 implements OnLoadMoreListener {
    final SEHierarchyFragment fragment;

    public LoadMoreListener3(SEHierarchyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        if (SEHierarchyFragment.isSearching(fragment)) {
            SEHierarchyFragment.nextPage(fragment);
            fragment.loadSearchResults(SEHierarchyFragment.getKeyWord(fragment));
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
