/*
 * Click handler that empties the search field of the given ChatHistorySearchResultActivity,
 * reached through the activity's static getSearchEt accessor.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.ChatHistorySearchResultActivity;

public final class SearchClearListener2 implements View.OnClickListener {
    final ChatHistorySearchResultActivity activity;

    public SearchClearListener2(ChatHistorySearchResultActivity chatHistorySearchResultActivity) {
        this.activity = chatHistorySearchResultActivity;
    }

    @Override
    public void onClick(View view) {
        ChatHistorySearchResultActivity.getSearchEt(this.activity).setText("");
    }
}
