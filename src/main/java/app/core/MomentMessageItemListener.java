/*
 * Load-more listener of MomentMessageActivity's list: when the "load more" row comes into view
 * while more messages can be loaded, it asks the activity for the next page, which continues from
 * the time of the last message shown.
 */
package app.core;

import com.yuntongxun.plugin.circle.MomentMessageActivity;

public final class MomentMessageItemListener implements BaseLoadMoreAdapter.OnLoadMoreListener {
    final MomentMessageActivity activity;

    public MomentMessageItemListener(MomentMessageActivity momentMessageActivity) {
        this.activity = momentMessageActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadMessages();
    }
}
