/*
 * Runs a full, uncapped search for a single entry type. It calls the matching SearchQuery method
 * with showAll true and emits that list once for FurtherSearchConsumer.
 */
package com.yuntongxun.plugin.search.ui.search;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class TypedSearchSource implements ObservableOnSubscribe<List<SearchResultEntry>> {

    final SearchResultEntry.Type type;
    final String keyword;

    public TypedSearchSource(final SearchResultEntry.Type type, final String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public final void subscribe(final ObservableEmitter<List<SearchResultEntry>> emitter)
    throws Exception {
        // A null type makes the switch throw NullPointerException before any query runs.
        switch (type) {
            case CONTACT :
                List<SearchResultEntry> contactResultList = SearchQuery.searchContacts(keyword, true);
                emitter.onNext(contactResultList);
                break;
            case GROUP :
                List<SearchResultEntry> groupResultList = SearchQuery.searchGroups(keyword, true);
                emitter.onNext(groupResultList);
                break;
            case CHAT_HISTORY :
                List<SearchResultEntry> chatHistoryResultList = SearchQuery.searchChatHistory(keyword, true);
                emitter.onNext(chatHistoryResultList);
                break;
            // Any other type falls back to the contact search, so a list is still emitted.
            default :
                List<SearchResultEntry> defaultList = SearchQuery.searchContacts(keyword, true);
                emitter.onNext(defaultList);
        }
    }
}
