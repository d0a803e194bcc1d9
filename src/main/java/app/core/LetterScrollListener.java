/*
 * Scrolls the member list when a letter on the vertical index bar is touched.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteUI;

public final class LetterScrollListener implements VerticalScrollBar.LetterListener {
  final GroupMemberDeleteUI activity;

  public LetterScrollListener(GroupMemberDeleteUI activity) {
    this.activity = activity;
  }

  @Override
  public final void onLetter(String letter) {
    // "!" jumps to the top; otherwise only the first character is looked up, and a result of -1
    // leaves the list where it is.
    if (letter.equals("!")) {
      GroupMemberDeleteUI.getLayoutManager(activity).scrollToPositionWithOffset(0, 0);
      return;
    }
    int sectionIndex = GroupMemberDeleteUI.getAdapter(activity).getTagPosition(letter.charAt(0));
    if (sectionIndex != -1) {
      GroupMemberDeleteUI.getLayoutManager(activity).scrollToPositionWithOffset(sectionIndex, 0);
    }
  }
}
