/*
 * Continues paging when the load-more footer is tapped. From the Fail or Complete state it
 * switches to Loading, redraws the footer row and triggers the next load.
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreHelper loadMore;

    public LoadMoreClickListener(LoadMoreHelper loadMoreView) {
        loadMore = loadMoreView;
    }

    @Override
    public final void onClick( View view) {
        // Setting Loading before triggerLoadMore makes repeated taps during a load do nothing,
        // because neither branch accepts that state.
        if (loadMore.status == LoadMoreStatus.Fail) {
            if (loadMore.status != LoadMoreStatus.Loading) {
                loadMore.status = LoadMoreStatus.Loading;
                // Notifies the row at getLoadMoreItemCount so the footer redraws in its loading
                // state.
                loadMore.adapter.notifyItemChanged(loadMore.getLoadMoreItemCount());
                loadMore.triggerLoadMore();
            }
        } else if (loadMore.status == LoadMoreStatus.Complete && loadMore.status != LoadMoreStatus.Loading) {
            loadMore.status = LoadMoreStatus.Loading;
            loadMore.adapter.notifyItemChanged(loadMore.getLoadMoreItemCount());
            loadMore.triggerLoadMore();
        }
    }
}
