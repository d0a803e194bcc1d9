/*
 * Saves the first visible item position on every scroll, and when scrolling stops at position 0
 * while the adapter reports mode 1, asks the activity to load more messages.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;

public final class OfficialAccountScrollListener2 extends RecyclerView.OnScrollListener {
    final OfficialAccountMainMsgListActivity activity;

    public OfficialAccountScrollListener2(OfficialAccountMainMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // newState 0 is RecyclerView.SCROLL_STATE_IDLE; the position checked here is the one
        // stored by onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && OfficialAccountMainMsgListActivity.getFirstVisibleItem(this.activity) == 0 && OfficialAccountMainMsgListActivity.getAdapter(this.activity).getMode() == 1) {
            OfficialAccountMainMsgListActivity.scheduleLoadMore(this.activity);
        }

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Stored on every scroll event so the idle check sees the position where scrolling ended.
        OfficialAccountMainMsgListActivity.setFirstVisibleItem(this.activity, OfficialAccountMainMsgListActivity.getLinearLayoutManager(this.activity).findFirstVisibleItemPosition());
    }
}
