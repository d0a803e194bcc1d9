/*
 * Adjusts the chat input area whenever the message list is touched. It always returns false and
 * never consumes the event, so the list still receives the touch for scrolling.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class ListTouchListener implements android.view.View.OnTouchListener {
    final ChattingFragment chattingFragment;

    public ListTouchListener(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. On release with the bottom layout shown, the content
        // height is reset, the input is shown and a 200 ms delayed task is posted to the edit
        // text. Every other event resets the height and shows the bottom layout and emotion bar.
        if (event.getAction() == MotionEvent.ACTION_UP && ChattingFragment.getBottomLayout(this.chattingFragment).isShown()) {
            ChattingFragment.resetContentLayoutHeight(this.chattingFragment);
            this.chattingFragment.showInputIfVisible();
            ChattingFragment.getInputEditText(this.chattingFragment).postDelayed(new TouchDelayRunnable(this), 200L);
            return false;
        }
        ChattingFragment.resetContentLayoutHeight(this.chattingFragment);
        ChattingFragment.showBottomLayout(this.chattingFragment);
        ChattingFragment.getLlEmotion(this.chattingFragment).setVisibility(View.VISIBLE);
        return false;
    }
}
