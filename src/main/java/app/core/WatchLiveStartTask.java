/*
 * Enables video in LiveManager before resuming playback of the watch-live activity, then logs that
 * stream pulling has started.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.live2.ui.activity.watchlive.WatchLiveActivity;

public final class WatchLiveStartTask implements Runnable {
    final WatchLiveActivity watchLiveActivity;

    public WatchLiveStartTask(WatchLiveActivity watchLiveActivity2) {
        this.watchLiveActivity = watchLiveActivity2;
    }

    @Override
    public final void run() {
        LiveManager.getInstance().enableVideo();
        this.watchLiveActivity.resumePlayback();
        Log.i(WatchLiveActivity.TAG, "开始拉流.....");
    }
}
