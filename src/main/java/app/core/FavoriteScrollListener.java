/*
 * Scroll listener of the favorite search results: once the user drags the list, the keyboard goes
 * away so the results can be seen.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.favorite.ui.FavoriteSearchActivity;

public final class FavoriteScrollListener extends RecyclerView.OnScrollListener {
    final FavoriteSearchActivity activity;

    public FavoriteScrollListener(FavoriteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideSoftKeyboard();
        }
    }
}
