/*
 * On any click, asks the LiveRoomController singleton to switch the camera; the clicked view is
 * ignored.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatClickListener3 implements View.OnClickListener {
    final LiveChatUI chatUI;

    public LiveChatClickListener3(LiveChatUI chatUI) {
        this.chatUI = chatUI;
    }

    public void onClick(View view) {
        LiveRoomController.getInstance().switchCamera();
    }
}
