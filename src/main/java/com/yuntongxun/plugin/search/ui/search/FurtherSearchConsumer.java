/*
 * Receives the full result list for one entry type from TypedSearchSource and updates the
 * FurtherSearchUI reached through the FurtherSearchKeywordListener. A non-empty list shows the
 * result view. A null or empty list hides it and shows a hint built from two string resources
 * around the keyword, with the keyword coloured. In both cases the search adapter receives the
 * keyword, list and type, and the wrapper adapter is then told its data changed.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;


import java.util.List;

import app.core.CompositeHelper;
import io.reactivex.functions.Consumer;

public final class FurtherSearchConsumer implements Consumer<Object> {
    /**
     * Typed as the FurtherSearchListener interface but cast back to FurtherSearchKeywordListener
     * in accept, which the constructor's parameter type guarantees.
     */
    final SearchQuery.FurtherSearchListener listener;
    final SearchResultEntry.Type type;

    public FurtherSearchConsumer(final FurtherSearchKeywordListener listener, final SearchResultEntry.Type type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(final Object any) throws Exception
    {
        List<SearchResultEntry> resultList = (List<SearchResultEntry>) any;
        if(listener != null) {
            FurtherSearchKeywordListener keywordListener = (FurtherSearchKeywordListener) listener;
            FurtherSearchUI ui = keywordListener.ui;
            if (resultList != null && resultList.size() > 0) {
                FurtherSearchUI.getResultListView(ui).setVisibility(View.VISIBLE);
                FurtherSearchUI.getNoResultView(ui).setVisibility(View.GONE);
            } else {
                FurtherSearchUI.getResultListView(ui).setVisibility(View.GONE);
                String start = ui.getString(com.yuntongxun.plugin.search.R.string.ytx_no_result_start);
                String end = ui.getString(com.yuntongxun.plugin.search.R.string.ytx_no_result_end);
                SpannableString hint = new SpannableString(
                        CompositeHelper.appendAndBuild(CompositeHelper.newBuilder(start), keywordListener.keyword, end));
                // highlight the keyword inside the "no result" hint
                hint.setSpan(new ForegroundColorSpan(ui.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)),
                        start.length(),
                        CompositeHelper.newBuilder(start).append(keywordListener.keyword).toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                FurtherSearchUI.getNoResultView(ui).setText(hint);
                FurtherSearchUI.getNoResultView(ui).setVisibility(View.VISIBLE);
            }
            FurtherSearchUI.getSearchAdapter(ui).setSearchResults(keywordListener.keyword, resultList, type);
            // Notified only after showTypedResults has run, so the change it reports already
            // includes the new list.
            FurtherSearchUI.getWrapperAdapter(ui).notifyDataSetChanged();
        }
    }
}
