/*
 * Finishes the chat history search result activity it holds when clicked, closing that screen
 * whichever view received the click.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.ChatHistorySearchResultActivity;

public final class SearchResultCloseListener implements View.OnClickListener {
   final ChatHistorySearchResultActivity activity;

   public SearchResultCloseListener(ChatHistorySearchResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
