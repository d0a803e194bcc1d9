/*
 * Caches the list's first visible row on every scroll and, when scrolling stops with that row at
 * the top, asks the history activity to load more, but only while its refresh view reports mode 1.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.workstore.ui.miniapp.MiniAppListHistoryActivity;

public final class MiniAppHistoryScrollListener extends RecyclerView.OnScrollListener {
    final MiniAppListHistoryActivity historyActivity;

    public MiniAppHistoryScrollListener(MiniAppListHistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState 0 is RecyclerView.SCROLL_STATE_IDLE. The position read here is the one stored
        // by the most recent onScrolled call.
        if (newState == 0 && MiniAppListHistoryActivity.getFirstVisiblePosition(historyActivity) == 0) {
            if (MiniAppListHistoryActivity.getRefreshView(historyActivity).getMode() == 1) {
                historyActivity.loadMore();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        super.onScrolled(recyclerView, i2, i3);
        MiniAppListHistoryActivity.setFirstVisiblePosition(historyActivity, MiniAppListHistoryActivity.getLayoutManager(historyActivity).findFirstVisibleItemPosition());
    }
}
