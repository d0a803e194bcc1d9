/*
 * Back-button handler: it logs the click, releases the live session through the LiveRoomController
 * singleton, then finishes the activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class LiveVipBackClickListener implements View.OnClickListener {
  final LiveVIPUI activity;

  public LiveVipBackClickListener(LiveVIPUI LiveVIPUI) {
    this.activity = LiveVIPUI;
  }

  @Override
  public void onClick(View view) {
    Logger3.info(LiveVIPUI.getTag(), "mBackView onClick.");
    LiveRoomController.getInstance().releaseLive();
    this.activity.finish();
  }
}
