/*
 * Click handler for the live chat screen that toggles the aspect ratio through the
 * LiveRoomController singleton, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatClickListener6 implements View.OnClickListener {
    final com.yuntongxun.plugin.live.ui.activity.LiveChatUI chatUI;

    public LiveChatClickListener6(LiveChatUI _this) {
        this.chatUI = _this;
    }

    @Override
    public void onClick(View v) {
        LiveRoomController.getInstance().toggleAspectRatio();
    }
}
