/*
 * Pull-down at the top of the chat history list: loads the page of messages before the oldest one
 * shown. Before any batch was received there is nothing to page back from, and the refresh just
 * ends.
 */
package app.core;

import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;

public final class HistoryTopRefreshListener implements RXPullDownView.OnStartTopRefreshListener {
    final MessageHistoryActivity activity;

    public HistoryTopRefreshListener(MessageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTopRefresh() {
        if (MessageHistoryActivity.hasHistory(activity)) {
            activity.loadMoreHistory();
        } else {
            activity.onMessagesReceived(null);
        }
    }
}
