/*
 * Loads older history when scrolling stops at the top of the list. onScrolled records the first
 * visible position on every scroll, and onScrollStateChanged reads that stored value, so it relies
 * on onScrolled having run first.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.monitor.MonitorPlatformListHistoryActivity;

public final class MonitorScrollListener extends RecyclerView.OnScrollListener {
    final MonitorPlatformListHistoryActivity outer;

    public MonitorScrollListener(MonitorPlatformListHistoryActivity activity) {
        this.outer = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // History loads only when the list is idle (state 0), its first item is visible, and the
        // adapter is in mode 1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && MonitorPlatformListHistoryActivity.getFirstVisibleItem(this.outer) == 0 && MonitorPlatformListHistoryActivity.getAdapter(this.outer).getMode() == 1) {
            this.outer.loadHistoryMessages();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        MonitorPlatformListHistoryActivity monitorPlatformListHistoryActivity = this.outer;
        MonitorPlatformListHistoryActivity.setFirstVisibleItem(monitorPlatformListHistoryActivity, MonitorPlatformListHistoryActivity.getLinearLayoutManager(monitorPlatformListHistoryActivity).findFirstVisibleItemPosition());
    }
}
