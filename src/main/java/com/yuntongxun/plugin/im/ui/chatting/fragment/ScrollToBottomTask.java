/*
 * Reads the list's last index from its count and jumps there, logging the last visible and last
 * indexes first. With zero or one item it uses selectItem. Otherwise it uses selectItemFromTop
 * with an offset of 0.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import app.core.Logger6;

/**
 * Scrolls the message list to its last item.
 */
public final class ScrollToBottomTask implements Runnable {
    final ChattingFragment chattingFragment;

    public ScrollToBottomTask(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

    @Override
    public final void run() {
        int lastVisiblePosition = ChattingFragment.getListView2(this.chattingFragment).getLastVisiblePosition();
        int lastPosition = ChattingFragment.getListView2(this.chattingFragment).getCount() - 1;
        Logger6.logWarn("RongXin.ChattingFragmentChattingFooterEventImpl", "last visible/adapter=" + lastVisiblePosition + "/" + lastPosition);
        // An empty list gives lastPosition -1, and that value goes to selectItem.
        if (ChattingFragment.getListView2(this.chattingFragment).getCount() <= 1) {
            ChattingFragment.ListSelectionHelper.selectItem(ChattingFragment.getListView2(this.chattingFragment), lastPosition, true);
        } else {
            ChattingFragment.ListSelectionHelper.selectItemFromTop(ChattingFragment.getListView2(this.chattingFragment), lastPosition, 0, true);
        }
    }
}
