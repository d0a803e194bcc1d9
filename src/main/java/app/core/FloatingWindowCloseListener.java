/*
 * Closes the floating live-video window. It clears the small-window flag, stops watching, leaves
 * the channel's room, sends an exit-live request for the current user and channel, and stops the
 * service. A scheduled release happens only when the current activity is not LiveMainActivity.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live2.floatwindow.FloatingVideoService;

public final class FloatingWindowCloseListener implements View.OnClickListener {
    final FloatingVideoService service;

    public FloatingWindowCloseListener(FloatingVideoService _this) {
        this.service = _this;
    }

    @Override
    public void onClick(View v) {
        LiveStateHolder.getInstance().watchLiveSmallWindow = false;
        LiveManager.getInstance().stopWatchLive();
        LiveManager.getInstance().leaveRoom(service.getChannel().getLiveId());
        String APP_ID = LiveApiClient.APP_ID;
        LiveSessionInfo liveSessionInfo = new LiveSessionInfo(APP_ID, AppMgr.getUserId(), service.getChannel().getLiveId());
        EndLiveCallback callback = new EndLiveCallback(this);
        LiveApiClient.getLiveRequestService().leaveUser(liveSessionInfo).enqueue(callback);

        EventRegistry.getInstance();

        Activity currentActivity = EventRegistry.getCurrentActivity();
        // A null current activity also leads to the scheduled release.
        if (currentActivity == null || !"LiveMainActivity".equals(currentActivity.getClass().getSimpleName())) {
            LiveManager.getInstance().scheduleRelease();
        }
        service.stopSelf();
    }
}
