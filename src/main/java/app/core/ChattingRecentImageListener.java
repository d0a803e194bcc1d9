/*
 * Holds the chatting fragment for use as a recent image popup listener.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

/**
 * @see RecentImagePopup.RecentImageListener
 */
public final class ChattingRecentImageListener implements RecentImagePopup.RecentImageListener {

    /**
     * Kept so popup events can reach the owning chat screen.
     */
    final ChattingFragment chattingFragment;

    public ChattingRecentImageListener(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

}
