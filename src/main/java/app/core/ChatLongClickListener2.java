/*
 * Long-press handler on a chat message row that inserts an @mention of the message's sender into
 * the chat input.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ChatLongClickListener2
    implements View.OnLongClickListener {
  final BaseChattingRow row;
  final ListPageHost context;
  final RXMessage detail;

  public ChatLongClickListener2(RXMessage rXMessage, BaseChattingRow baseChattingRow, ListPageHost listPageHost) {
    this.row = baseChattingRow;
    this.context = listPageHost;
    this.detail = rXMessage;
  }

  @Override public final boolean onLongClick(View view) {
    // Only works inside a ChattingFragment and only for messages sent by other users.
    if (this.context instanceof ChattingFragment && !this.detail.getSender().equals(AppMgr.getUserId())) {
      ChattingFragment fragment = (ChattingFragment) this.context;
      // mAtSomeone blocks repeat mentions. It is set here and cleared by ResetAtSomeoneTask two
      // seconds later, so further long presses in that window insert nothing.
      if (fragment.isEditing() && !fragment.mAtSomeone && !fragment.mIsDraging) {
        fragment.mAtSomeone = true;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(fragment.mChattingFooter.getLastText());
        stringBuilder.append("@");
        stringBuilder.append(GroupMemberTools.getMemberName(AppContextHolder.getContext(), ChattingFragment.getRecipients(), this.detail.getSender()));
        // The mention ends with U+2005, a four-per-em space.
        stringBuilder.append("\u2005");
        fragment.mChattingFooter.setLastText(stringBuilder.toString());
        fragment.mChattingFooter.addAtUserId(this.detail.getSender());
        fragment.mChattingFooter.setMode(1);
        view.postDelayed(new ResetAtSomeoneTask(this, fragment), 2000L);
      }
    }
    // The long press is always consumed, even when nothing was inserted.
    return true;
  }
}
