/*
 * Result listener for creating a live channel from the live home screen. In both outcomes it first
 * dismisses the activity's dialog. On error it shows a failure toast containing the code; on
 * success it opens live chat for the channel and finishes the home activity.
 */
package app.core;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;
import com.yuntongxun.plugin.live.ui.activity.LiveHomeActivity;

public final class CreateChannelListener implements LiveUrlFetcher.LiveUrlErrorListener {
  final LiveHomeActivity activity;

  public CreateChannelListener(LiveHomeActivity liveHomeActivity) {
    this.activity = liveHomeActivity;
  }

  @Override
  public final void onError(int errorCode) {
    this.activity.dismissDialog();
    ToastUtil2.showToastMessage(
        this.activity.getString(R.string.ytx_live_str_create_live_failure, errorCode),
        0);
  }

  @Override
  public final void onChannel(Channel channel) {
    this.activity.dismissDialog();
    LiveRoomController.getInstance().openLiveChat(this.activity, channel);
    this.activity.finish();
  }
}
