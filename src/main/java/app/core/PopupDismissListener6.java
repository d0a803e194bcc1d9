/*
 * When the chat screen's header popup is dismissed, clears the fragment's shown-popup state and
 * rotates the header's right arrow from 90 to 0 degrees.
 */
package app.core;

import android.widget.PopupWindow;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class PopupDismissListener6 implements PopupWindow.OnDismissListener {
    final ChattingFragment fragment;

    public PopupDismissListener6(ChattingFragment chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ChattingFragment.clearShowPopupWindow(this.fragment);
        ChattingFragment.rotateArrow(this.fragment, ChattingFragment.getHeaderRightArrowIv(this.fragment), 90.0f, 0.0f);
    }
}
