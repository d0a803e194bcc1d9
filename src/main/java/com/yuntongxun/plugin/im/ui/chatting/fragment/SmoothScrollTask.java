package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.widget.ListView;

import com.yuntongxun.plugin.im.ui.chatting.view.RXMessageListView;

/**
 * Animates the list to a fixed position when run. Posting it to the list lets the preceding
 * setSelection take effect before the smooth scroll starts.
 */
public final class SmoothScrollTask implements Runnable {
    final ListView listView;
    final int position;

    public SmoothScrollTask(RXMessageListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public final void run() {
        this.listView.smoothScrollToPosition(this.position);
    }
}
