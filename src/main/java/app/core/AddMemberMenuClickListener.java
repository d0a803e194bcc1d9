/*
 * The add icon in the title bar of the room member screen (SeeRoomMemberUI, admins only): a tap
 * starts picking members to add through SeeRoomMemberUI.addGroupMember.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.im.ui.chatting.SeeRoomMemberUI;

public final class AddMemberMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final SeeRoomMemberUI ui;

    public AddMemberMenuClickListener(SeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SeeRoomMemberUI.addGroupMember(ui);
        return true;
    }
}
