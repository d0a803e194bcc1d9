/*
 * Handles load-more for the enterprise hierarchy screen. It advances the keyword search by one
 * page, advances the user-info page for the current stack level, or marks the refresh layout as
 * having no more data.
 */
package app.core;

public final class LoadMoreListener implements ResultListener5 {

    public LoadMoreListener(EnterpriseHierarchyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(RefreshLayoutApi refreshLayout) {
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
            refreshLayout.setNoMoreData();
        }
    }

    final EnterpriseHierarchyFragment2 fragment;

}
