/*
 * Fills the file-history action menu with forward, favorite and delete entries under ids 1, 2 and
 * 3.
 */
package app.core;

import com.yuntongxun.plugin.im.R;

public final class MessageMenuCallback implements ActionMenu.ActionMenuListener {
    final FileHistoryFragment fragment;

    public MessageMenuCallback(FileHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void OnCreateActionMenu(ActionMenu menu) {
        menu.addItem(1, R.string.menu_forward);
        menu.addItem(2, R.string.menu_favorite);
        menu.addItem(3, R.string.menu_delete);
    }
}
