/*
 * The admin's title-bar button of the group member screen (NewSeeRoomMemberUI): a tap starts
 * picking members to invite into the group (NewSeeRoomMemberUI.showAddMember).
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

public final class MemberMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final NewSeeRoomMemberUI ui;

    public MemberMenuClickListener(NewSeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NewSeeRoomMemberUI.showAddMember(ui);
        return true;
    }
}
