/*
 * Posted 100 ms after the room member list is filled: scrolls the list on by the "offset" the
 * opening screen passed (how far its own list was scrolled within the first shown row), so the
 * members appear where they were left.
 */
package app.core;

import android.widget.ListView;

import com.yuntongxun.plugin.im.ui.chatting.SeeRoomMemberUI;

public final class RoomMemberScroller implements Runnable {
    final SeeRoomMemberUI ui;

    public RoomMemberScroller(SeeRoomMemberUI ui) {
        this.ui = ui;
    }

    @Override
    public void run() {
        ListView listView = SeeRoomMemberUI.getGridView(ui);
        int offset = SeeRoomMemberUI.getOffset(ui);
        if (listView != null && offset != 0) {
            listView.smoothScrollBy(offset, 0);
        }
    }
}
