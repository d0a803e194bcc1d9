/*
 * The search field of the chat history screen: every change of the text filters the loaded
 * history by it (MessageHistoryActivity.searchMessages).
 */
package com.yuntongxun.plugin.im.ui.history;

import android.text.Editable;
import android.text.TextWatcher;

public final class HistorySearchWatcher implements TextWatcher {
    final MessageHistoryActivity activity;

    public HistorySearchWatcher(MessageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchMessages(s.toString().trim());
    }
}
