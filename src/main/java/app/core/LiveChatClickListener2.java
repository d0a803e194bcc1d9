/*
 * Click handler that asks the LiveRoomController singleton to share the live broadcast; neither
 * the clicked view nor the stored LiveChatUI is read.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatClickListener2 implements View.OnClickListener {
    final LiveChatUI ui;

    public LiveChatClickListener2(LiveChatUI ui) {
        this.ui = ui;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LiveRoomController.getInstance().shareLive();
    }
}
