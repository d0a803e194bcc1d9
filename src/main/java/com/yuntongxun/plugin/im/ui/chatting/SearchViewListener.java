/*
 * Connects the search bar of SelectChatInfoActivity to its ChatInfoAdapter. Each text change
 * stores the keywords on the activity and on the adapter. Non-empty keywords close and rebuild the
 * adapter's cursor, while empty ones reset the adapter keywords and call updateResultView(-1).
 * Clearing uses the same path with an empty string, and collapsing the search view hides the
 * keyboard and closes the activity.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import app.core.BackwardSupportUtil;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;

public final class SearchViewListener implements SearchViewHelper.OnSearchViewListener {
    final SelectChatInfoActivity activity;

    public SearchViewListener(SelectChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void startCollapseView() {
        this.activity.hideSoftKeyboard();
        this.activity.finish();
    }

    @Override
    public final void startExpandSearchView() {
    }

    @Override
    public final boolean startSearch(String keywords) {
        // Submitting does nothing extra here, because results are already refreshed on every text
        // change.
        return false;
    }

    @Override
    public final void onSearchTextChange(String keywords) {
        SelectChatInfoActivity.setKeywords(this.activity, keywords);
        if (BackwardSupportUtil.isEmpty(keywords)) {
            SelectChatInfoActivity.ChatInfoAdapter adapter
                    = SelectChatInfoActivity.getChattingInfoAdapter(this.activity);
            String emptyKeywords = "";
            adapter.mKeywords = emptyKeywords;
            if (!BackwardSupportUtil.isEmpty(emptyKeywords)) {
                adapter.closeCursor();
                adapter.initCursor();
            }

            this.activity.updateResultView(-1);
        } else {
            SelectChatInfoActivity.ChatInfoAdapter adapter = SelectChatInfoActivity.getChattingInfoAdapter(this.activity);
            adapter.mKeywords = keywords;
            // mKeywords is assigned before closeCursor and initCursor run, so the rebuilt cursor
            // is created after the new keywords are in place.
            if (!BackwardSupportUtil.isEmpty(keywords)) {
                adapter.closeCursor();
                adapter.initCursor();
            }
        }

    }

    @Override
    public final void onSearchClear() {
        this.onSearchTextChange("");
    }
}
