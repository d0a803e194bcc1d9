/*
 * Receives the combined preview map emitted by SearchAllSource and pushes it into the SearchUI
 * reached through the SearchKeywordListener. Key 0 holds contacts, 1 holds groups and 2 holds chat
 * history. The three lists are stored on the UI first. Then, unless the big address book's server
 * search shows the results (SearchDataCallback), either the result list or a no-result hint with
 * the keyword highlighted is shown, and the
 * adapter receives the lists together with the keyword.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;


import java.util.HashMap;
import java.util.List;

import app.core.AppConfig;
import app.core.CompositeHelper;
import io.reactivex.functions.Consumer;

public final class SearchResultConsumer implements Consumer<Object> {
    /**
     * Declared as the SearchListener interface but cast back to SearchKeywordListener in accept;
     * the constructor only accepts that class, so the cast always holds.
     */
    final SearchQuery.SearchListener listener;

    public SearchResultConsumer(final SearchKeywordCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(final Object any) throws Exception
    {
        HashMap resultMap = (HashMap<Integer, List<SearchResultEntry>>) any;

        if(listener != null)
        {
            List<SearchResultEntry> contactResultList = (List<SearchResultEntry>) resultMap.get(0);
            List<SearchResultEntry> groupResultList = (List<SearchResultEntry>) resultMap.get(1);
            List<SearchResultEntry> chatHistoryResultList = (List<SearchResultEntry>) resultMap.get(2);
            SearchKeywordCallback keywordListener = (SearchKeywordCallback) listener;
            SearchUI ui = keywordListener.searchUI;
            SearchUI.setContactEntryList(ui, contactResultList);
            SearchUI.setGroupEntryList(ui, groupResultList);
            SearchUI.setChatHistoryEntryList(ui, chatHistoryResultList);
            // For type 3 the contact and chat history lists are emptied right after being stored,
            // so only groups can count as results below and the adapter gets empty lists for the
            // other two.
            if (ui.type == 3) {
                ui.dismissDialog();
                if (SearchUI.getContactEntryList(ui) != null) {
                    SearchUI.getContactEntryList(ui).clear();
                }
                if (SearchUI.getChatHistoryEntryList(ui) != null) {
                    SearchUI.getChatHistoryEntryList(ui).clear();
                }
            }
            // Shown whenever the big address book's server search (SearchDataCallback) doesn't
            // show them: without that mode, for chat history, for type 3 and with friends shown.
            if (!AppConfig.BIG_ADDRESS_BOOK || ui.searchMode == 2 || ui.type == 3 || AppConfig.IS_SHOW_FRIEND) {
                // When IS_SHOW_FRIEND is set, contacts are replaced by null, so they neither make
                // the result list visible nor reach the adapter.
                List contacts = AppConfig.IS_SHOW_FRIEND ? null : SearchUI.getContactEntryList(ui);
                // Any single non-empty list is enough to show results; a null list counts as
                // empty.
                if (contacts != null && contacts.size() > 0
                        || SearchUI.getGroupEntryList(ui) != null && SearchUI.getGroupEntryList(ui).size() > 0
                        || SearchUI.getChatHistoryEntryList(ui) != null && SearchUI.getChatHistoryEntryList(ui).size() > 0) {
                    SearchUI.getRecyclerView(ui).setVisibility(View.VISIBLE);
                    SearchUI.getEmptyView(ui).setVisibility(View.GONE);
                } else {
                    SearchUI.getRecyclerView(ui).setVisibility(View.GONE);
                    String start = ui.getString(com.yuntongxun.plugin.im.R.string.ytx_no_result_start);
                    String end = ui.getString(com.yuntongxun.plugin.im.R.string.ytx_no_result_end);
                    // The span starts at the end of the start text and ends after the keyword:
                    // with a five-character start and keyword "ab" it covers characters 5 up to 7,
                    // leaving the end text uncoloured.
                    SpannableString hint = new SpannableString(
                            CompositeHelper.appendAndBuild(CompositeHelper.newBuilder(start), keywordListener.keyword, end));
                    // highlight the keyword inside the "no result" hint
                    hint.setSpan(new ForegroundColorSpan(ui.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)),
                            start.length(),
                            CompositeHelper.newBuilder(start).append(keywordListener.keyword).toString().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SearchUI.getEmptyView(ui).setText(hint);
                    SearchUI.getEmptyView(ui).setVisibility(View.VISIBLE);
                }
                // The adapter is updated in both branches, including when every list is empty or
                // null.
                SearchUI.getAdapter(ui).setGroupedResults(keywordListener.keyword, contacts,
                        SearchUI.getGroupEntryList(ui), SearchUI.getChatHistoryEntryList(ui));
            }
        }
    }
}
