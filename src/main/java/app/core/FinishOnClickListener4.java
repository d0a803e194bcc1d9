/*
 * Click listener that finishes the chat history search result activity given at construction,
 * whichever view is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.ChatHistorySearchResultActivity;

public final class FinishOnClickListener4 implements View.OnClickListener {
   final ChatHistorySearchResultActivity activity;

   public FinishOnClickListener4(ChatHistorySearchResultActivity chatHistorySearchResultActivity) {
      this.activity = chatHistorySearchResultActivity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
