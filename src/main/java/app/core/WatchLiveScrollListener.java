/*
 * Hides the unread-message hint on the live viewing screen once its message list has been scrolled
 * to the bottom, and resets the unread count.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;

/**
 * 列表滚动到底部时隐藏未读消息提示
 *
 */
public final class WatchLiveScrollListener extends RecyclerView.OnScrollListener {

    final WatchLiveActivity activity;

    public WatchLiveScrollListener(final WatchLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false when the list cannot move further down. Waiting for
        // SCROLL_STATE_IDLE avoids the reset while a fling is still moving.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            WatchLiveActivity.resetUnreadCount(activity);
            WatchLiveActivity.getUnreadMessageLayout(activity).setVisibility(View.GONE);
        }
    }
}
