/*
 * Runs the chosen entry of a friend request's long-press menu for the request at the pressed
 * position: delete removes the request from the store and reloads the list.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.rxcontacts.myfriend.FriendValMessageListActivity;

import java.util.List;

public final class PositionMenuListener implements ActionMenu.ActionMenuItemSelectedListener {
    final FriendValMessageListActivity activity;
    final int position;

    public PositionMenuListener(FriendValMessageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int itemPosition) {
        if (item.getItemId() != MenuItemListener.MENU_DELETE) {
            return;
        }
        List<FriendValMessage> list = FriendValMessageListActivity.getValMessageList(activity);
        if (position < 0 || position >= list.size()) {
            return;
        }
        FriendValMessageManager.getInstance().deleteByAccount(list.get(position).getAccount());
        FriendValMessageListActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
