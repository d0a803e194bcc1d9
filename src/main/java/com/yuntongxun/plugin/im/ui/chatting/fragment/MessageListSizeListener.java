/*
 * Keeps the chat message list scrolled to its newest message when the list view changes size. It
 * does nothing when the change is small or when the fragment's more panel is active. Each callback
 * reads the fragment's mMoreHelper and list view directly, so it always sees their current state.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import com.yuntongxun.plugin.im.ui.chatting.view.RXMessageListView;

import app.core.ChattingMoreBtnHelper;
import app.core.Logger6;

public final class MessageListSizeListener implements RXMessageListView.OnSizeChangedListener {
    final ChattingFragment chattingFragment;

    public MessageListSizeListener(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

    @Override
    public final void onSizeChanged2(int width, int height, int oldWidth, int oldHeight) {
        Logger6.logVerboseFormatted("RongXin.ChattingFragment", "MsgListView onSizeChanged width %d , height %d ,oldWidth %d , oldHeight %d ", new Object[]{
            width,
            height,
            oldWidth,
            oldHeight
        });
        int deltaHeight = height - oldHeight;
        // Height changes under 50 in either direction are ignored. For example, height 1200 from
        // oldHeight 1230 gives a delta of -30 and no scroll, while 1200 from 1800 gives -600 and
        // scrolls to the end.
        if (Math.abs(deltaHeight) < 50) {
            Logger6.logVerboseTagged("RongXin.ChattingFragment", "MsgListView Ignore height changes and do not perform scrolling");
            return;
        }
        // Skip scrolling while the more panel is active.
        ChattingMoreBtnHelper mMoreHelper = this.chattingFragment.mMoreHelper;
        if (mMoreHelper != null && mMoreHelper.isMoreModeActive()) {
            return;
        }
        // Scroll to the end of the list.
        ChattingFragment.ListSelectionHelper.selectItem(ChattingFragment.getListView2(this.chattingFragment), ChattingFragment.getListView2(this.chattingFragment).getCount(), false);
    }
}
