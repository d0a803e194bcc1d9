/*
 * Task that asks the live API for the current channel's info. The response is delivered
 * asynchronously to a callback bound to the activity's presenter.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class LiveInfoRefresher implements ExecutableTask {
    public LiveInfoRefresher(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void execute() {
        // With no channel yet, the task ends without sending a request.
        if (LiveActivity.getChannel(this.activity) == null) {
            return;
        }
        LiveRequest liveRequest = new LiveRequest(LiveApiClient.APP_ID, AppMgr.getUserId(), LiveActivity.getChannel(this.activity).getId());
        LiveViewLifecycle lifecycle = LiveActivity.getLivePresenter(this.activity);
        LiveInfoCallback callback = new LiveInfoCallback(lifecycle);
        // enqueue is asynchronous, so execute returns before LiveInfoCallback receives the result.
        LiveApiClient.getApi().queryLiveInfo(liveRequest).enqueue(callback);
    }

    final LiveActivity activity;
}
