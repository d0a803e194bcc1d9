/*
 * Scroll listener of the system notice list (MsgNotifyListActivity): remembers the first visible
 * row and, when the list comes to rest at its top, asks the screen's handler (message 1) to load
 * the older notices.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.im.ui.notify.MsgNotifyListActivity;

public final class NotifyListScrollListener extends RecyclerView.OnScrollListener {
    final MsgNotifyListActivity activity;

    public NotifyListScrollListener(MsgNotifyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MsgNotifyListActivity.setFirstVisibleItem(activity,
                MsgNotifyListActivity.getLinearLayoutManager(activity).findFirstVisibleItemPosition());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && MsgNotifyListActivity.getFirstVisibleItem(activity) == 0) {
            MsgNotifyListActivity.getHandler(activity).sendEmptyMessage(1);
        }
    }
}
