/*
 * Click listener on the live chat screen that asks the LiveRoomController singleton to share the
 * live session.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatClickListener implements View.OnClickListener {
  final LiveChatUI ui;

  public LiveChatClickListener(LiveChatUI liveChatUI) {
    this.ui = liveChatUI;
  }

  @Override
  public void onClick(View view) {
    LiveRoomController.getInstance().shareLive();
  }
}
