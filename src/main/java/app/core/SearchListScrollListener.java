/*
 * Hides the soft keyboard and clears focus from the activity's fly section whenever its list
 * starts to move. Only changes of scroll state are handled, and the per-frame onScroll callbacks
 * are ignored.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

public final class SearchListScrollListener implements AbsListView.OnScrollListener {
   final SearchNewActivity activity;

   public SearchListScrollListener(SearchNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      // Every non-zero scroll state triggers this; a change back to state 0 does nothing.
      if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
         SearchNewActivity host = this.activity;
         InputMethodManager inputManager = (InputMethodManager)host.getSystemService("input_method");
         if(inputManager != null) {
            View currentFocus = host.getCurrentFocus();
            // Hiding the keyboard needs the focused view's window token. With no focused view, or
            // one without a token, that step is skipped, but focus is still cleared below.
            if(currentFocus != null && currentFocus.getWindowToken() != null) {
               inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
         }

         SearchNewActivity.getSearchEt(this.activity).clearFocus();
      }

   }
}
