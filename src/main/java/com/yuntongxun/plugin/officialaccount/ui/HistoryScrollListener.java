/*
 * Loads the next history page when the list comes to rest on its last item. onScrolled stores the
 * last visible position on the activity after every scroll step. onScrollStateChanged compares
 * that stored value with the item count once scrolling goes idle.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    final OfficialAccountHistoryMsgListActivity activity;

    public HistoryScrollListener(OfficialAccountHistoryMsgListActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: with 20 items the last position is 19, and 19 + 1 == 20 passes. A request
            // is sent only while the adapter reports mode 1.
            if (OfficialAccountHistoryMsgListActivity.getLastVisibleItem(activity) + 1 ==
                    OfficialAccountHistoryMsgListActivity.getAdapter(activity).getItemCount()) {
                if (OfficialAccountHistoryMsgListActivity.getAdapter(activity).getMode() == 1) {
                    // The activity serves as the context and as the HistoryListener.
                    OfficialAccountHelper.getInstance().requestHistory(activity,
                            OfficialAccountHistoryMsgListActivity.getLastMainMsgId(activity),
                            OfficialAccountHistoryMsgListActivity.getPnId(activity),activity);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        OfficialAccountHistoryMsgListActivity.setLastVisibleItem(
                activity, OfficialAccountHistoryMsgListActivity.getLinearLayoutManager(activity)
                        .findLastVisibleItemPosition());
    }
}
