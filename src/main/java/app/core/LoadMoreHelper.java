/*
 * Drives the load-more footer of a BaseListAdapter2. checkLoadMore, called with a bound position,
 * starts a load when that position reaches the last preloadItemCount items and the helper is
 * enabled, has loadable data, is in Complete status and has canLoadMore set. triggerLoadMore sets
 * status to Loading and calls the ActionRunner listener, posted to the RecyclerView when one is
 * attached. updateFooterState marks data as loaded and notifies the adapter when the footer slot
 * appears or disappears. When auto-loading is off, refreshLoadMoreState clears canLoadMore and
 * turns it back on after layout only if the list does not fit entirely on screen.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.Collection;

public final class LoadMoreHelper {
    /**
     * Without a listener, hasLoadableData is false, so no load is ever started.
     */
    public ActionRunner listener;
    public boolean canLoadMore;
    /**
     * Stays false until the first updateFooterState call, and hasLoadableData depends on it.
     */
    public boolean dataLoaded;
    public boolean autoLoadEnabled;
    public LoadMoreViewHelper footer;
    public boolean enabled;
    public LoadMoreStatus status;
    public final BaseListAdapter2<?, ?> adapter;
    /**
     * Fixed at 1, so only the last item position starts a load.
     */
    public final int preloadItemCount;

    public LoadMoreHelper(BaseListAdapter2<?, ?> adapter) {
        this.adapter = adapter;
        canLoadMore = true;
        status = LoadMoreStatus.Complete;
        footer = Defaults2.DEFAULT_VIEW;
        enabled = true;
        autoLoadEnabled = true;
        preloadItemCount = 1;
    }

    public final void checkLoadMore(int position) {
        // For example, with 10 items the position must be at least 9.
        if (enabled && hasLoadableData() && position >= adapter.getItemCount() - preloadItemCount) {
            LoadMoreStatus currentStatus = status;
            // Only Complete status starts a load, so a load already in progress is not started
            // again.
            if (currentStatus == LoadMoreStatus.Complete && currentStatus != LoadMoreStatus.Loading && canLoadMore) {
                triggerLoadMore();
            }
        }
    }

    public final void refreshLoadMoreState() {
        if (!autoLoadEnabled) {
            // Loading stays blocked until one of the delayed checks below finds that the list
            // overflows the screen.
            canLoadMore = false;
            RecyclerView recyclerView = adapter.getRecyclerView();
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // After layout, allow loading more only if not every item is completely visible
                    if (layoutManager instanceof LinearLayoutManager) {
                        // The 50 ms delay gives the RecyclerView time to lay out the new items
                        // before the visible positions are read.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                                LoadMoreHelper helper = LoadMoreHelper.this;
                                // When the first and last items are both completely visible, every
                                // item fits on screen, so canLoadMore stays false.
                                if (manager.findLastCompletelyVisibleItemPosition() + 1 == helper.adapter.getItemCount()
                                        && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                                    return;
                                }
                                helper.canLoadMore = true;
                            }
                        }, 50L);
                        return;
                    }
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                                int spanCount = manager.a;
                                int[] positions = new int[spanCount];
                                manager.e(positions);
                                int maxPosition = -1;
                                if (spanCount != 0) {
                                    for (int index = 0; index < spanCount; index++) {
                                        int position = positions[index];
                                        if (position > maxPosition) {
                                            maxPosition = position;
                                        }
                                    }
                                }
                                // For example, with the largest entry 9 and 10 items, nextPosition
                                // equals the count and loading stays off; with 7, it is turned on.
                                int nextPosition = maxPosition + 1;
                                LoadMoreHelper helper = LoadMoreHelper.this;
                                if (nextPosition != helper.adapter.getItemCount()) {
                                    helper.canLoadMore = true;
                                }
                            }
                        }, 50L);
                    }
                }
            }
        }
    }

    public final int getLoadMoreItemCount() {
        if (adapter.isEmptyViewShowing()) {
            // -1 marks that no footer position exists while the empty view is showing.
            return -1;
        }
        // The result is header + data + footer; for example, a header, 5 items and a footer give
        // 7, the index passed to notifyItemInserted or notifyItemRemoved.
        int headerCount = adapter.hasHeaderLayout() ? 1 : 0;
        int dataCount = headerCount + adapter.getData().size();
        return dataCount + (adapter.hasFooterLayout() ? 1 : 0);
    }

    public final boolean hasLoadableData() {
        if (listener != null && dataLoaded) {
            // An empty data list counts as not loadable, which also hides the footer.
            return !((Collection) adapter.getData()).isEmpty();
        }
        return false;
    }

    public final void triggerLoadMore() {
        status = LoadMoreStatus.Loading;
        View view = adapter.getRecyclerView();
        if (view != null) {
            // Posting runs the listener on a later main-loop pass instead of inside the current
            // call, such as a bind.
            view.post(new Runnable() {
                @Override
                public final void run() {
                    ActionRunner runner = listener;
                    if (runner != null) {
                        runner.execute();
                    }
                }
            });
            return;
        }
        ActionRunner runner = listener;
        if (runner != null) {
            runner.execute();
        }
    }

    public final void updateFooterState() {
        // Loadability is compared before and after dataLoaded is set, so the adapter is only
        // notified when it flips.
        boolean hadData = hasLoadableData();
        dataLoaded = true;
        boolean hasData = hasLoadableData();
        RecyclerView.Adapter recyclerAdapter = adapter;
        if (hadData) {
            if (!hasData) {
                recyclerAdapter.notifyItemRemoved(getLoadMoreItemCount());
                return;
            }
        } else if (hasData) {
            // A newly shown footer starts in Complete status, so checkLoadMore can fire right
            // away.
            status = LoadMoreStatus.Complete;
            recyclerAdapter.notifyItemInserted(getLoadMoreItemCount());
        }
    }
}
