/*
 * Click handler that forwards every click to ChattingFragment.sendMessage2 with the fragment
 * captured at construction. The clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ChatFragmentClickListener implements View.OnClickListener {
    final ChattingFragment chattingFragment;

    public ChatFragmentClickListener(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

    @Override
    public void onClick(View view) {
        ChattingFragment.sendMessage2(this.chattingFragment);
    }
}
