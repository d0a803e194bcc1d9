/*
 * Stores a search screen and keyword for a SearchQuery.SearchListener; its body defines no
 * callback behavior.
 */
package com.yuntongxun.plugin.search.ui.search;

public final class SearchKeywordCallback implements SearchQuery.SearchListener {
    final SearchUI searchUI;
    final String keyword;

    public SearchKeywordCallback(SearchUI ui, String keyword) {
        this.searchUI = ui;
        this.keyword = keyword;
    }

}
