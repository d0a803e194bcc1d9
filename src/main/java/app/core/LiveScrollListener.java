/*
 * Scroll listener for the live-room message list that clears the unread-message indicator once the
 * user reaches the bottom and scrolling stops.
 */
package app.core;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class LiveScrollListener extends RecyclerView.OnScrollListener {

    final LiveActivity activity;

    public LiveScrollListener(LiveActivity act) {
        super();
        activity = act;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 滑到底部且停止滚动时，清除未读计数并隐藏提示
        if (!recyclerView.canScrollVertically(1)) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Log.d(LiveActivity.TAG, "---end");
                LiveActivity.clearUnreadBottomCount(activity);
                LiveActivity.getUnreadMessageLL(activity).setVisibility(View.GONE);
            }
        }
    }

}
