/*
 * Click handler that clears the text of the SearchView passed in, whichever view it is attached
 * to.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.SearchView;

public final class SearchViewClickListener2 implements View.OnClickListener {
    final SearchView searchView;

    public SearchViewClickListener2(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view) {
        this.searchView.clearText();
    }
}
