/*
 * On every global layout pass, not just the first, keeps LiveChatFragment's recycler view on its
 * newest message by scrolling it to the last row.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveChatFragment outer;

    public LayoutListener2(LiveChatFragment liveChatFragment) {
        this.outer = liveChatFragment;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView list = LiveChatFragment.getRecyclerView(this.outer);
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
