/*
 * Handles load-more for the enterprise hierarchy screen. It advances the keyword search by one
 * page, advances the user-info page for the current stack level, or marks the refresh layout as
 * having no more data. Built for the favorites list instead, it asks the list's presenter for the
 * next page when the list's footer comes into view.
 */
package app.core;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener, BaseLoadMoreAdapter.OnLoadMoreListener {

    public LoadMoreListener(EnterpriseHierarchyFragment2 fragment) {
        this.fragment = fragment;
        this.favoriteFragment = null;
    }

    public LoadMoreListener(FavoriteListFragment favoriteFragment) {
        this.fragment = null;
        this.favoriteFragment = favoriteFragment;
    }

    @Override
    public final void onLoadMore() {
        if (favoriteFragment != null && FavoriteListFragment.currentPresenter(favoriteFragment) != null) {
            ((FavoritePresenter) FavoriteListFragment.currentPresenter(favoriteFragment)).loadFavorites(FavoritePresenter.TYPE_LOAD);
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        if (EnterpriseHierarchyFragment2.isSearching(fragment)) {
            fragment.page++;
            fragment.searchEmployees(EnterpriseHierarchyFragment2.getKeyWord(fragment));
            return;
        }
        if (EnterpriseHierarchyFragment2.getStackLevel(fragment) != 0) {
            EnterpriseHierarchyFragment2.incrementPageOfGetUserInfo(fragment);
            EnterpriseHierarchyFragment2.requestUserInfo(fragment, EnterpriseHierarchyFragment2.getStackLevel(fragment));
        } else {
            // At stack level 0 no further page is requested, so paging ends at the root level.
            refreshLayout.setNoMoreData(true);
        }
    }

    final EnterpriseHierarchyFragment2 fragment;
    final FavoriteListFragment favoriteFragment;

}
