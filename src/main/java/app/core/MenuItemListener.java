/*
 * Fills the long-press menu of a friend request on the new-friends screen
 * (FriendValMessageListActivity): its only entry deletes the request.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendValMessageListActivity;

public final class MenuItemListener implements ActionMenu.ActionMenuListener {
    public static final int MENU_DELETE = 1;

    final FriendValMessageListActivity activity;

    public MenuItemListener(FriendValMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCreateActionMenu(ActionMenu menu) {
        menu.add(MENU_DELETE, activity.getString(R.string.text_delete));
    }
}
