/*
 * Keeps the live chat list on its newest message while the list's height changes (the keyboard
 * or the gift panel opening under it): on each layout pass that finds the list shorter or taller
 * than before, it scrolls to the last row.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveChatFragment fragment;
    private int lastHeight = -1;

    public ChatListLayoutListener(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView list = LiveChatFragment.getRecyclerView(fragment);
        if (list == null) {
            return;
        }
        int height = list.getHeight();
        if (height != lastHeight) {
            lastHeight = height;
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                list.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }
}
