/*
 * Runnable that resets the chat composer: it clears composing and entered text in the fragment's
 * input field, closes its bottom sheet dialog, then scrolls the message list to the end.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ClearInputTask implements Runnable {
    final ChattingFragment fragment;

    public ClearInputTask(ChattingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChattingFragment.getInputEditText(this.fragment).clearComposingText();
        ChattingFragment.getInputEditText(this.fragment).setText("");
        ChattingFragment.getBottomSheetDialog(this.fragment).dismiss();
        ChattingFragment.scrollListToBottom(this.fragment);
    }
}
