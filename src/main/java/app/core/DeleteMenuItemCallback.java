/*
 * Fills a MeetingNewsFragment's action menu with one delete entry. The entry has item id 1 and the
 * app_delete label. The fragment reference is stored here, but the menu-creation step does not use
 * it.
 */
package app.core;

import com.yuntongxun.plugin.common.R;

public final class DeleteMenuItemCallback implements ActionMenu.ActionMenuListener {
    final MeetingNewsFragment meetingNewsFragment;

    /**
     * Constructor for the DeleteMenuItemCallback class.
     *
     * @param meetingNewsFragment the MeetingNewsFragment that this callback belongs to.
     */
    public DeleteMenuItemCallback(MeetingNewsFragment meetingNewsFragment) {
        this.meetingNewsFragment = meetingNewsFragment;
    }

    /**
     * Called when the action menu is created; adds the delete item.
     *
     * @param menu the ActionMenu being created.
     */
    @Override
    public void OnCreateActionMenu(ActionMenu menu) {
        // Add a delete menu item to the menu with a label.
        menu.add(1, R.string.app_delete);
    }

}
