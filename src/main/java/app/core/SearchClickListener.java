/*
 * Click handler that clears the text of the search view it was built with, whichever view was
 * clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.SearchView2;

public final class SearchClickListener implements View.OnClickListener {
    final SearchView2 searchView;

    public SearchClickListener(SearchView2 searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view) {
        searchView.clearText();
    }
}
