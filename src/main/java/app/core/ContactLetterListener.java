/*
 * Scrolls the group manager's contact list to a letter section chosen on the side letter bar. "!"
 * jumps to the top; any other letter is looked up in the adapter, and the list moves only when
 * that letter has a section.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.im.ui.contact.NewGroupMangerUI;

public final class ContactLetterListener implements VerticalScrollBar.LetterListener {
    final NewGroupMangerUI ui;

    public ContactLetterListener(NewGroupMangerUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onLetter(String letter) {
        // The "!" entry always scrolls to position 0, whatever the adapter holds.
        if (letter.equals("!")) {
            NewGroupMangerUI.getLayoutManager(ui).scrollToPositionWithOffset(0, 0);
            return;
        }
        // Only the first character is used, so an empty string throws
        // StringIndexOutOfBoundsException here.
        int position = NewGroupMangerUI.getAdapter(ui).findPositionByInitial(letter.charAt(0));
        // A position of -1 means no section starts with this letter, and the list stays where it
        // is.
        if (position != -1) {
            NewGroupMangerUI.getLayoutManager(ui).scrollToPositionWithOffset(position, 0);
        }
    }
}
