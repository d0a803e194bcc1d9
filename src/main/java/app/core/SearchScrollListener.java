/*
 * Hides the search screen's soft keyboard and drops focus from its search field as soon as the
 * results list starts to move.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.search.ui.search.SearchUI;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    final SearchUI searchUI;

    public SearchScrollListener(SearchUI searchUI) {
        this.searchUI = searchUI;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int mode) {
        super.onScrollStateChanged(recyclerView, mode);
        // Zero is RecyclerView's idle state, so both dragging and settling trigger this.
        if (mode != RecyclerView.SCROLL_STATE_IDLE) {
            searchUI.hideSoftKeyboard();
            SearchUI.getSearchEt(searchUI).clearFocus();
        }
    }
}
