/*
 * Click handler that empties the SearchUI search field by setting its text to an empty string.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.SearchUI;

public final class SearchClearListener implements View.OnClickListener {

    final SearchUI ui;

    public SearchClearListener(SearchUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        SearchUI.getSearchEt(ui).setText("");
    }
}
