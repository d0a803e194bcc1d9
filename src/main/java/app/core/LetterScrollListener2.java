/*
 * Scrolls the room member list when a letter on the side index bar is touched.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

public final class LetterScrollListener2 implements VerticalScrollBar.LetterListener {
    final NewSeeRoomMemberUI ui;

    public LetterScrollListener2(NewSeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onLetter(String letter) {
        // "!" means jump to the top. Any other letter scrolls to the first member under its first
        // character. A letter with no members gives -1 and does not scroll.
        if (letter.equals("!")) {
            NewSeeRoomMemberUI.getManager(this.ui).scrollToPositionWithOffset(0, 0);
            return;
        }
        int position = NewSeeRoomMemberUI.getAdapter(this.ui).getPositionForChar(letter.charAt(0));
        if (position != -1) {
            NewSeeRoomMemberUI.getManager(this.ui).scrollToPositionWithOffset(position, 0);
        }
    }
}
