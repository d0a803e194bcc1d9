/*
 * Loads the next page of POI search results when the list view asks for more, taking the page from
 * the search adapter.
 */
package com.yuntongxun.plugin.location.ui;

public final class LoadMoreListener implements RXLoadMoreListView.OnLoadMoreListener {

    @Override
    public final void onLoadMore() {
        // Defaults to page 1 when no search adapter exists yet; otherwise it uses the adapter's
        // own page index.
        int page = 1;
        if (RongXinProxyUI.getSearchAdapter(proxyUI) != null) {
            page = RongXinProxyUI.getSearchAdapter(proxyUI).getNextPageIndex();
        }

        proxyUI.searchPoi(page);
    }

    final RongXinProxyUI proxyUI;

    public LoadMoreListener(RongXinProxyUI rongxin) {
        proxyUI = rongxin;
    }
}
