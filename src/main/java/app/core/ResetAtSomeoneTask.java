/*
 * Runnable posted two seconds after a mention is inserted. It clears the fragment's mAtSomeone
 * flag so a later long press can add another mention. The listener field is never read.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ResetAtSomeoneTask implements Runnable {
  final ChatLongClickListener2 listener;
  final ChattingFragment fragment;

  public ResetAtSomeoneTask(ChatLongClickListener2 chatLongClickListener, ChattingFragment chattingFragment) {
    this.listener = chatLongClickListener;
    this.fragment = chattingFragment;
  }

  @Override public final void run() {
    this.fragment.mAtSomeone = false;
  }
}
