/*
 * Receives the combined preview map emitted by SearchAllSource and pushes it into the SearchUI
 * reached through the SearchKeywordListener. Key 0 holds contacts, 1 holds groups and 2 holds chat
 * history. The three lists are stored on the UI first. Then, depending on the UI's type and search
 * mode, either the result list or a no-result hint with the keyword highlighted is shown, and the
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
import app.core.Consumer;
import app.core.SharedHelpers;

public final class SearchResultConsumer implements Consumer {
    /**
     * Declared as the SearchListener interface but cast back to SearchKeywordListener in accept;
     * the constructor only accepts that class, so the cast always holds.
     */
    final SearchQuery.SearchListener listener;

    public SearchResultConsumer(final SearchKeywordListener listener) {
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
            SearchKeywordListener keywordListener = (SearchKeywordListener) listener;
            SearchUI ui = keywordListener.searchUI;
            SearchUI.setContactList(ui, contactResultList);
            SearchUI.setGroupList(ui, groupResultList);
            SearchUI.setChatHistoryList(ui, chatHistoryResultList);
            // For type 3 the contact and chat history lists are emptied right after being stored,
            // so only groups can count as results below and the adapter gets empty lists for the
            // other two.
            if (ui.type == 3) {
                ui.dismissDialog();
                if (SearchUI.getContactList(ui) != null) {
                    SearchUI.getContactList(ui).clear();
                }
                if (SearchUI.getChatHistoryList(ui) != null) {
                    SearchUI.getChatHistoryList(ui).clear();
                }
            }
            if (ui.searchMode == 2 || ui.type == 3 || AppConfig.IS_SHOW_FRIEND) {
                // When IS_SHOW_FRIEND is set, contacts are replaced by null, so they neither make
                // the result list visible nor reach the adapter.
                List contacts = AppConfig.IS_SHOW_FRIEND ? null : SearchUI.getContactList(ui);
                // Any single non-empty list is enough to show results; a null list counts as
                // empty.
                if (contacts != null && contacts.size() > 0
                        || SearchUI.getGroupList(ui) != null && SearchUI.getGroupList(ui).size() > 0
                        || SearchUI.getChatHistoryList(ui) != null && SearchUI.getChatHistoryList(ui).size() > 0) {
                    SearchUI.getResultListView(ui).setVisibility(View.VISIBLE);
                    SearchUI.getNoResultView(ui).setVisibility(View.GONE);
                } else {
                    SearchUI.getResultListView(ui).setVisibility(View.GONE);
                    String start = ui.getString(com.yuntongxun.plugin.im.R.string.ytx_no_result_start);
                    String end = ui.getString(com.yuntongxun.plugin.im.R.string.ytx_no_result_end);
                    // The span starts at the end of the start text and ends after the keyword:
                    // with a five-character start and keyword "ab" it covers characters 5 up to 7,
                    // leaving the end text uncoloured.
                    SpannableString hint = new SpannableString(
                            CompositeHelper.appendAndBuild(SharedHelpers.newBuilder(start), keywordListener.keyword, end));
                    // highlight the keyword inside the "no result" hint
                    hint.setSpan(new ForegroundColorSpan(ui.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)),
                            start.length(),
                            SharedHelpers.newBuilder(start).append(keywordListener.keyword).toString().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SearchUI.getNoResultView(ui).setText(hint);
                    SearchUI.getNoResultView(ui).setVisibility(View.VISIBLE);
                }
                // The adapter is updated in both branches, including when every list is empty or
                // null.
                SearchUI.getSearchAdapter(ui).showResults(keywordListener.keyword, contacts,
                        SearchUI.getGroupList(ui), SearchUI.getChatHistoryList(ui));
            }
        }
    }
}
