/*
 * Holds the ChatHistorySearchResultActivity whose views ChatHistoryAdapter updates after a search.
 */
package com.yuntongxun.plugin.search.ui.search;

public final class ChatHistoryResultListener implements ChatHistoryAdapter.ChatHistoryListener {
   final ChatHistorySearchResultActivity activity;

   public ChatHistoryResultListener(ChatHistorySearchResultActivity activity) {
      this.activity = activity;
   }
}
