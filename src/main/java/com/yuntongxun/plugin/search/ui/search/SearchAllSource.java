/*
 * Runs the preview search for one keyword. Contacts, groups and chat history are each queried with
 * showAll false, so each list is capped, and stored under keys 0, 1 and 2, which
 * SearchResultConsumer reads back.
 */
package com.yuntongxun.plugin.search.ui.search;

import java.util.HashMap;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SearchAllSource implements ObservableOnSubscribe<HashMap<Integer, List<SearchResultEntry>>> {

    final String keyword;

    public SearchAllSource(final String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final void subscribe(final ObservableEmitter<HashMap<Integer, List<SearchResultEntry>>> emitter)
    throws Exception {
        HashMap<Integer, List<SearchResultEntry>> resultMap = new HashMap<>();
        List<SearchResultEntry> contactResultList = SearchQuery.searchContacts(keyword, false);
        resultMap.put(0, contactResultList);
        List<SearchResultEntry> groupResultList = SearchQuery.searchGroups(keyword, false);
        resultMap.put(1, groupResultList);
        List<SearchResultEntry> chatHistoryResultList = SearchQuery.searchChatHistory(keyword, false);
        resultMap.put(2, chatHistoryResultList);
        // The map is emitted once, only after all three queries have returned.
        emitter.onNext(resultMap);
    }
}
