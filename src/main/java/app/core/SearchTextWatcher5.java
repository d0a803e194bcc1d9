/*
 * A text watcher for ChatHistorySearchResultActivity that acts only during text changes: it
 * toggles the clear button and pushes the current text as the search keyword.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.yuntongxun.plugin.search.ui.search.ChatHistorySearchResultActivity;

public final class SearchTextWatcher5 implements TextWatcher {
    final ChatHistorySearchResultActivity activity;
    public SearchTextWatcher5(ChatHistorySearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence,
                                  int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is GONE for empty text, so it only shows when there is something to
        // clear.
        ChatHistorySearchResultActivity.getClearBtn(activity).setVisibility(
                TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE
        );
        // The keyword updates on every keystroke, including becoming empty after the field is
        // cleared.
        ChatHistorySearchResultActivity.searchChatHistory(activity, s.toString());
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
