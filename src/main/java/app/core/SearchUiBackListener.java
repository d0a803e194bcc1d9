/*
 * Click listener that makes a view act as the search screen's back button by calling its
 * onBackPressed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.SearchUI;

public final class SearchUiBackListener implements View.OnClickListener {
  final SearchUI ui;

  public SearchUiBackListener(SearchUI searchUI) {
    this.ui = searchUI;
  }

  @Override
  public void onClick(View view) {
    this.ui.onBackPressed();
  }
}
