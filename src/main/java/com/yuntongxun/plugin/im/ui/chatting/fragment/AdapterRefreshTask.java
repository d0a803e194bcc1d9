/*
 * Posted as a Runnable to re-attach the fragment's chat adapter to its message list and then jump
 * to the bottom. The adapter is set first so that getCount reflects the newly bound data when the
 * selection is made.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

public final class AdapterRefreshTask implements Runnable {
    final ChattingFragment chattingFragment;

    public AdapterRefreshTask(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

    @Override
    public final void run() {
        // Re-bind the chat adapter to the list view and scroll to the end of the list.
        ChattingFragment.getListView2(this.chattingFragment).setAdapter(ChattingFragment.getChattingAdapter(this.chattingFragment));
        ChattingFragment.ListSelectionHelper.selectItem(ChattingFragment.getListView2(this.chattingFragment), ChattingFragment.getListView2(this.chattingFragment).getCount(), false);
    }
}
